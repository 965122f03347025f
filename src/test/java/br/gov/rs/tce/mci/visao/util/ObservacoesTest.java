/*
 * Checks that Observacoes keeps one saved text per remessa and screen type, read back into its
 * static fields, and that a failed save leaves the previous text in place. grava sets the static
 * observacoes field before each insereObservacoes, because the text is taken from there.
 */
package br.gov.rs.tce.mci.visao.util;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;

import org.junit.Test;

import static org.junit.Assert.*;

public class ObservacoesTest {

    @Test
    public void umTextoPorTelaEFalhaNaGravacaoMantemOAnterior() {
        Remessa remessa = ContextoTeste.novaRemessa(1001, 2024, "P");
        ServicoMCIClient ser = ContextoTeste.servico();
        Observacoes obs = new Observacoes();
        grava(obs, ser, remessa, "UC024", "antiga");
        grava(obs, ser, remessa, "UC024", "nova");
        grava(obs, ser, remessa, "UC025", "outra");
        obs.buscaObservacoes(ser, remessa, "UC024");
        assertEquals("nova", Observacoes.observacoes);
        // a view compartilhada fica sem filtro
        assertEquals(2, ser.findViewObject("ObservacoesView").getRowCount());
        obs.buscaObservacoes(ser, remessa, "UC045");
        // A type with nothing saved still updates tipoPlanilha and gives an empty text.
        assertEquals("UC045", Observacoes.tipoPlanilha);
        assertEquals("", Observacoes.observacoes);

        // texto maior que a coluna (4000): o rollback desfaz também a remoção do texto anterior
        StringBuilder longo = new StringBuilder();
        // Appends ten characters at a time until the length exceeds 4000, ending at 4010.
        while (longo.length() <= 4000) {
            longo.append("abcdefghij");
        }
        // The insert throws a RuntimeException; catching it lets the next lookup show that "nova"
        // is still stored.
        try {
            grava(obs, ser, remessa, "UC024", longo.toString());
            fail("texto longo demais foi gravado");
        } catch (RuntimeException e) {
        }
        obs.buscaObservacoes(ser, remessa, "UC024");
        assertEquals("nova", Observacoes.observacoes);
    }

    private static void grava(Observacoes obs, ServicoMCIClient ser, Remessa remessa, String tipo, String texto) {
        Observacoes.observacoes = texto;
        obs.insereObservacoes(ser, remessa, tipo);
    }
}
