package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;

/**
 * Janela principal do wizard. Guarda as telas na ordem em que foram adicionadas, cada uma com a
 * action (ou null) executada no Avançar.
 */
public class MciWizardForm extends JFrame {
    private BindingContext bindingContext;
    private MciWizardPagina pagina;
    private List telas = new ArrayList();
    private List actions = new ArrayList();
    private int telaAtual = -1;

    public MciWizardForm(BindingContext ctx) {
        super("MCI - Manifestação Conclusiva do Controle Interno");
        bindingContext = ctx;
        pagina = new MciWizardPagina(this);
        getContentPane().add(pagina);
        pack();
        setResizable(false);
        setLocationRelativeTo(null);
    }

    public BindingContext getBindingContext() {
        return bindingContext;
    }

    public MciWizardPagina getPagina() {
        return pagina;
    }

    public MciModelo getTelaAtual() {
        return (MciModelo)telas.get(telaAtual);
    }

    /**
     * A tela deve ser um JPanel; a action pode ser null.
     */
    public void adicionaTela(MciModelo tela, MciAbstractAction action) {
        telas.add(tela);
        actions.add(action);
        pagina.adicionaTela((JPanel)tela, String.valueOf(telas.size() - 1));
    }

    /**
     * Exibe a primeira tela.
     */
    public void iniciaWizard() {
        exibeTela(0);
    }

    /**
     * Segue para a próxima tela só se a tela corrente e a sua action aceitarem os dados.
     */
    public void avanca() {
        if (telaAtual >= telas.size() - 1) {
            return;
        }
        MciModelo tela = getTelaAtual();
        if (!tela.validaTela()) {
            return;
        }
        MciAbstractAction action = (MciAbstractAction)actions.get(telaAtual);
        if (action != null) {
            try {
                if (!action.executaAction(tela, bindingContext)) {
                    return;
                }
            } catch (MCIActionException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), "Atenção", JOptionPane.WARNING_MESSAGE);
                return;
            }
        }
        tela.finalizaTela();
        exibeTela(telaAtual + 1);
    }

    public void volta() {
        if (telaAtual <= 0) {
            return;
        }
        getTelaAtual().finalizaTela();
        exibeTela(telaAtual - 1);
    }

    private void exibeTela(int indice) {
        telaAtual = indice;
        pagina.exibeTela(String.valueOf(indice));
        // A mensagem é de cada tela; a tela que quiser uma a define no preparaTela.
        pagina.getMciWizardMensagem().setLabelMensagem("");
        pagina.getMciWizardControle().habilitaBotaoVoltar(indice > 0);
        getTelaAtual().preparaTela();
    }
}
