package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC024;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Grava a resposta da página UC024 (UC024_t1p01: S ou N). Pergunta sem resposta não é gravada.
 */
public class ActionAvancarUC024 extends MciAbstractAction {

    // Constantes de mensagens da tela UC024
    private static final String UC024_01 = "Não foi possível gravar a resposta da pergunta";

    public ActionAvancarUC024() {
        super();
    }

    /**
     * Método executado pela Action Avançar da tela TelaUC024.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        TelaUC024 t = (TelaUC024)tela;

        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        if (t.isPergunta1Sim() || t.isPergunta1Nao()) {
            if (!ser.insereResposta(remessa, "UC024_t1p01", "", t.isPergunta1Sim() ? "S" : "N")) {
                exibeMensagemAviso(UC024_01, (Component)tela);
                return false;
            }
        }

//        Grava os dados no banco (a resposta já existente é apenas alterada)
        this.salvaDadosRemessa(binding);

        return true;
    }
}
