package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC045;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Grava a resposta da página UC045 (TelaUC045.COD_P1 = UC045_t1p01: S ou N); validaTela da página
 * já exige que a pergunta esteja respondida.
 */
public class ActionAvancarUC045 extends MciAbstractAction {

    // Constantes de mensagens da tela UC045
    private static final String UC045_01 = "Não foi possível gravar a resposta da pergunta";

    public ActionAvancarUC045() {
        super();
    }

    /**
     * Método executado pela Action Avançar da tela TelaUC045.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        TelaUC045 t = (TelaUC045)tela;

        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);

        if (!ser.insereResposta(remessa, TelaUC045.COD_P1, "", t.isPergunta1Sim() ? "S" : "N")) {
            exibeMensagemAviso(UC045_01, (Component)tela);
            return false;
        }

//        Grava os dados no banco (a resposta já existente é apenas alterada)
        this.salvaDadosRemessa(binding);

        return true;
    }
}
