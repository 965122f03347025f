package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.IndicadorProgresso;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC027;

import java.io.File;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;

/**
 * Passo "Gerar" da tela UC027: com a flag de assinatura ligada (TelaUC027.preparaTela a liga), gera
 * o relatório do MCI em ConstantesArquivos.PATH_GRAVACAO_DESKTOP e escreve cada situação da geração
 * na área de status da tela.
 */
public class ActionAvancarUC027 extends MciAbstractAction {

    // Constantes de mensagens da tela UC027
    private static final String UC027_01 = "Relatório do MCI gerado em ";
    private static final String UC027_02 = "Não foi possível gerar o relatório do MCI: ";

    private static int flagAssinatura = 0;

    public ActionAvancarUC027() {
        super();
    }

    public void setFlagAssinatura(int flag) {
        flagAssinatura = flag;
    }

    /**
     * Método executado pela Action Avançar ("Gerar") da tela TelaUC027.
     */
    @Override
    public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
        final TelaUC027 t = (TelaUC027)tela;

        if (flagAssinatura == 1) {
            Remessa remessa = getRemessaDataControl(binding);
            ServicoMCI ser = getServicoMCIAppModule(binding);

            // Cada mudança de situação vira uma linha de status; as notificações só de progresso
            // repetem a última situação e não são escritas de novo.
            ChangeListener listener = new ChangeListener() {
                    private String ultimaSituacao;

                    public void stateChanged(ChangeEvent e) {
                        String situacao = ((IndicadorProgresso)e.getSource()).getSituacao();
                        if (situacao != null && !situacao.equals(ultimaSituacao)) {
                            t.addStatus(situacao);
                            ultimaSituacao = situacao;
                        }
                    }
                };
            try {
                File arquivo = new RelatorioControle(listener).geraRelatorioRVE(new File(ConstantesArquivos.PATH_GRAVACAO_DESKTOP),
                                                                                   remessa, ser, listener);
                t.addStatus(UC027_01 + arquivo.getAbsolutePath());
            } catch (MCIRuntimeException e) {
                e.printStackTrace();
                t.addStatus(UC027_02 + e.getMessage());
                throw new MCIActionException(UC027_02 + e.getMessage(), e);
            }
        }
        return true;
    }
}
