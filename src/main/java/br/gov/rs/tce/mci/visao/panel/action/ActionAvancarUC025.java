package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC025;

import java.awt.Component;

import oracle.adf.model.BindingContext;

/**
 * Grava as respostas da página UC025: UC025_t1p01 (S ou N), o valor (UC025_t1p02) e o percentual
 * (UC025_t1p03) em RespostaExt, com a marca "X" em Resposta, e UC025_t1p04 (S, I ou N). Com a
 * pergunta 1 respondida Sim as perguntas 2 a 4 não se aplicam e são gravadas com "X". Pergunta sem
 * resposta não é gravada.
 */
public class ActionAvancarUC025 extends MciAbstractAction {

    // Constantes de mensagens da tela UC025
    private static final String UC025_01 = "Não foi possível gravar as respostas das perguntas";

    public ActionAvancarUC025() {
        super();
    }

    /**
     * Método executado pela Action Avançar da tela TelaUC025.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        TelaUC025 t = (TelaUC025)tela;

        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        boolean gravou = true;

        if (t.isPergunta1Sim() || t.isPergunta1Nao()) {
            gravou = ser.insereResposta(remessa, "UC025_t1p01", "", t.isPergunta1Sim() ? "S" : "N");
        }

        if (t.isPergunta1Sim()) {
//            Perguntas 2 a 4 não se aplicam
            gravou = gravou && ser.insereResposta(remessa, "UC025_t1p02", "X", "X") &&
                    ser.insereResposta(remessa, "UC025_t1p03", "X", "X") &&
                    ser.insereResposta(remessa, "UC025_t1p04", "X", "X");
        } else {
            if (gravou && t.getPergunta2().length() > 0) {
                gravou = ser.insereResposta(remessa, "UC025_t1p02", t.getPergunta2(), "X");
            }
            if (gravou && t.getPergunta3().length() > 0) {
                gravou = ser.insereResposta(remessa, "UC025_t1p03", t.getPergunta3(), "X");
            }
            String resposta4 = "";
            if (t.isPergunta4Superior()) {
                resposta4 = "S";
            } else if (t.isPergunta4Inferior()) {
                resposta4 = "I";
            } else if (t.isPergunta4Nao()) {
                resposta4 = "N";
            }
            if (gravou && resposta4.length() > 0) {
                gravou = ser.insereResposta(remessa, "UC025_t1p04", "", resposta4);
            }
        }

        if (!gravou) {
            exibeMensagemAviso(UC025_01, (Component)tela);
            return false;
        }

//        Grava os dados no banco (as respostas já existentes são apenas alteradas)
        this.salvaDadosRemessa(binding);

        return true;
    }
}
