/*
 * Drives ServicoMCI through the data control client on the test database. Each test begins with
 * novaRemessa, which empties the data and inserts one remessa. The covered areas are remessa reads
 * and the refusal of a second remessa, answers with their extended text, and which calls commit on
 * their own and which stay pending. They also include observations, bar codes, and
 * control-integrant rows with their counters.
 */
package br.gov.rs.tce.mci.modelo.servico;

import br.gov.rs.tce.mci.ContextoTeste;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.client.ServicoMCIClient;

import java.util.Date;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

/**
 * Chamadas de ServicoMCI pelo cliente do data control, como o wizard as faz, sobre o Derby.
 */
public class ServicoMCITest {

    private final ServicoMCIClient servico = ContextoTeste.servico();

    @After
    public void desfaz() {
        // Undoes only what is still uncommitted. Answers written by insereResposta survive it, as
        // a later test shows.
        servico.getTransaction().rollback();
    }

    @Test
    public void remessaInseridaVoltaPelasLeiturasERepetidaERecusada() {
        Remessa remessa = ContextoTeste.novaRemessa(1002, 2023, "L");
        // The RemessaInfo values come back as given: entity 1002, year 2023, period 1 and power L.
        assertEquals(new Integer(1002), remessa.getCdEntidade());
        assertEquals(new Integer(2023), remessa.getAnoExercicio());
        assertEquals(new Integer(1), remessa.getPeriodoInformacoes());
        assertEquals("L", remessa.getTipoSetor());
        // The busca methods read the same principal remessa through the service and return
        // matching values.
        assertEquals(new Integer(1002), servico.buscaCdEntidade());
        assertEquals(2023, servico.buscaAnoExercicio());
        assertEquals(1, servico.buscaPeriodo());
        // The name and the 6120 inhabitants of entity 1002 come from the seeded entity data.
        assertEquals("CÂMARA MUNICIPAL DE SANTA CLARA DO SUL", servico.buscaNomeEntidade());
        assertEquals("CÂMARA MUNICIPAL DE SANTA CLARA DO SUL", servico.getNomeEntidade(remessa));
        assertEquals(6120, servico.getNroHabitantes());
        assertTrue(servico.getEntidadesView() instanceof EntidadesViewImpl);
        assertEquals("MCI", servico.getConfigurationProperty("esquema"));
        try {
            // A second remessa is refused with MCIRuntimeException even with a different year and
            // period, because one already exists.
            servico.insereRemessa(new RemessaInfo(new Integer(1002), new Integer(2024), 2, "L", new Date(), null, null, null));
            fail("remessa repetida aceita");
        } catch (MCIRuntimeException e) {
            assertEquals("Impossivel inserir remessa já existente", e.getMessage());
        }
        // After limpaRemessa, the entity code reads 0 and getRemessaPrincipal throws
        // ConfiguracaoException instead of returning null.
        servico.limpaRemessa();
        assertEquals(new Integer(0), servico.buscaCdEntidade());
        try {
            servico.getRemessaPrincipal();
            fail("remessa depois de limpaRemessa");
        } catch (ConfiguracaoException e) {
            assertEquals("Não foi possível recuperar a Remessas Principal", e.getMessage());
        }
    }

    @Test
    public void respostaGravadaEAlteradaVoltaComARespostaEstendida() {
        Remessa remessa = ContextoTeste.novaRemessa(1001, 2024, "P");
        // In getRespPergunta, the first flag selects the answer. With the first flag false, the
        // second flag selects the extended text.
        assertTrue(servico.insereResposta(remessa, "UC025_t1p02", "1234.56", "X"));
        assertEquals("X", servico.getRespPergunta("UC025_t1p02", true, false));
        assertEquals("1234.56", servico.getRespPergunta("UC025_t1p02", false, true));
        // Writing the same question again replaces both values. The extended text x then reads
        // back upper-cased as X.
        assertTrue(servico.insereResposta(remessa, "UC025_t1p02", "x", "N"));
        assertEquals("N", servico.getRespPergunta("UC025_t1p02", true, true));
        assertEquals("X", servico.getRespPergunta("UC025_t1p02", false, true));
        // Both flags false yield an empty string, and so does a question that was never answered.
        assertEquals("", servico.getRespPergunta("UC025_t1p02", false, false));
        assertEquals("", servico.getRespPergunta("UC099_t1p01", true, false));
        // linha de resposta com as colunas nulas: as leituras dão "" e a remessa principal segue legível
        ViewObject vo = servico.findViewObject("RespostasRemessasView");
        // This row exists only inside the transaction, and the rollback in desfaz removes it.
        Row r = vo.createRow();
        r.setAttribute("CdPergunta", "UC022_t1p01");
        r.setAttribute("CdEntidade", new Integer(1001));
        vo.insertRow(r);
        assertEquals("", servico.getRespPergunta("UC022_t1p01", true, false) + servico.getRespPergunta("UC022_t1p01", false, true));
        assertEquals(new Integer(1001), servico.getRemessaPrincipal().getCdEntidade());
        try {
            // A two-character answer fails with PersistenciaException, and no answer is left
            // stored for UC024_t1p01.
            servico.insereResposta(remessa, "UC024_t1p01", "", "SN");
            fail("resposta de dois caracteres aceita");
        } catch (PersistenciaException e) {
            assertEquals("", servico.getRespPergunta("UC024_t1p01", true, false));
        }
    }

    @Test
    public void respostaAlteradaEGravadaMasAlteracaoDeCampoFicaPendente() {
        Remessa remessa = ContextoTeste.novaRemessa(1001, 2024, "P");
        servico.insereResposta(remessa, "UC024_t1p01", "", "S");
        // The second call overwrites S with N. Both calls are committed at once, since N is still
        // there after the rollback below.
        servico.insereResposta(remessa, "UC024_t1p01", "", "N");
        // atualizaCampoRemessa leaves the change pending, so the rollback below brings buscaRPPS
        // back to null.
        servico.atualizaCampoRemessa("Possuirpps", "S");
        assertEquals("S", servico.buscaRPPS());
        servico.getTransaction().rollback();
        assertEquals("N", servico.getRespPergunta("UC024_t1p01", true, false));
        assertEquals(null, servico.buscaRPPS());
    }

    @Test
    public void observacaoECodigoDeBarrasSaoGravados() {
        Remessa remessa = ContextoTeste.novaRemessa(1001, 2024, "P");
        // The apostrophe in the text must survive the round trip to ObservacoesView unchanged.
        assertTrue(servico.insereObservacoes("UC024", remessa, "Texto d'água"));
        ViewObject obs = servico.findViewObject("ObservacoesView");
        obs.executeQuery();
        assertEquals("Texto d'água", obs.first().getAttribute("Observacoes"));
        // The code is stored for power p and found by the lookup with P. Power L gives a single
        // space, and after limpaCodBarras every lookup, null included, gives "".
        assertTrue(servico.insereCodBarras("0123", "p"));
        assertEquals("0123", servico.buscaCodBarras("P"));
        assertEquals(" ", servico.buscaCodBarras("L"));
        servico.limpaCodBarras();
        assertEquals("", servico.buscaCodBarras("P"));
        assertEquals("", servico.buscaCodBarras(null));
        // DtGravacao set directly reads back equal. atualizaDataGravacao with null then leaves a
        // different value in its place.
        servico.atualizaCampoRemessa("DtGravacao", java.sql.Date.valueOf("2024-05-31"));
        assertEquals(java.sql.Date.valueOf("2024-05-31"), servico.findViewObject("RemessasMCIView").getCurrentRow().getAttribute("DtGravacao"));
        servico.atualizaDataGravacao("DtGravacao", null);
        assertTrue(!java.sql.Date.valueOf("2024-05-31").equals(servico.findViewObject("RemessasMCIView").getCurrentRow().getAttribute("DtGravacao")));
    }

    @Test
    public void integrantesDoControleInternoRecebemAEntidadeESaoContados() {
        ContextoTeste.novaRemessa(1003, 2024, "P");
        ViewObject vo = servico.findViewObject("CadcontinternoView");
        vo.executeQuery();
        // Three rows, two of them sharing a CPF, and only one marked as responsible with Ehresp S.
        String[][] integrantes = { { "11111111111", "S" }, { "22222222222", "N" }, { "11111111111", "N" } };
        for (int i = 0; i < integrantes.length; i++) {
            Row r = vo.createRow();
            r.setAttribute("Cpf", integrantes[i][0]);
            r.setAttribute("Ehresp", integrantes[i][1]);
            vo.insertRow(r);
        }
        // The rows are created without an entity. atualizaCdEntidade fills it in, and Formacao
        // reads back as 0.
        servico.atualizaCdEntidade(new Integer(1003));
        vo.executeQuery();
        assertEquals(new Integer(1003), vo.first().getAttribute("CdEntidade"));
        assertEquals(new Integer(0), vo.first().getAttribute("Formacao"));
        // One responsible is counted. getCPFCadastrado counts rows per CPF: 2 for the repeated CPF
        // and 0 for an absent one.
        assertEquals(1, servico.getNroResponsaveis());
        assertEquals(2, servico.getCPFCadastrado("11111111111"));
        assertEquals(0, servico.getCPFCadastrado("33333333333"));
        assertEquals(3, vo.getRowCount());
        // limpaTabelasContInterno followed by a commit leaves the table empty, even after a
        // requery.
        servico.limpaTabelasContInterno();
        servico.getTransaction().commit();
        vo.executeQuery();
        assertEquals(0, vo.getRowCount());
    }
}
