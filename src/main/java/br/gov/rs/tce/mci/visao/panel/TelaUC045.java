/*
 * Shows one yes/no question on whether a cost system lets budget, financial and asset management
 * be tracked, and stores nothing itself. setBindingContext sets up the panel binding once and
 * builds the fixed layout through jbInit. preparaTela then loads the saved answer into the radio
 * buttons and fetches the screen's observations. validaTela blocks advancing until Sim or Não is
 * chosen, finalizaTela hides the observations button again, and isPergunta1Sim and isPergunta1Nao
 * report the choice to callers.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC045 extends JPanel implements JUPanel, MciModelo {
    
    // constantes de identificação da tela
    public static final String THIS_UC = "UC045";
    /**
     * Key passed to getRespPergunta to fetch this question's stored answer ("UC045_t1p01"). It is
     * static but not final, so other code can reassign it.
     */
    public static String COD_P1 = THIS_UC + "_t1p01";
    
    // atributos de navegação
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC045UIModel");
    
    // demais atributos e componentes da tela
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private JLabel jLabel1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Hidden third option: jbInit adds it to the button group but never to the panel. Selecting it
     * clears Sim and Não, so the question shows as unanswered.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();

    public TelaUC045() {
        super();
    }
    
    /**
     * Uses absolute positioning (null layout) on a fixed 620x320 area. It runs from
     * setBindingContext only after the binding is set up, so the components are added once.
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setBounds(new Rectangle(10, 10, 620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
       
        // The html wrapper lets the long question wrap inside the label's 545-pixel width instead
        // of being cut off on one line.
        this.jLabel1.setText("<html>A administração pública mantém sistema de custos que permite a avaliação e o acompanhamento da gestão orçamentária, financeira e patrimonial conforme previsto no art. 50, § 3º da LRF?</html>");
        this.jLabel1.setBounds(new Rectangle(25, 25, 545, 40));
        
        this.jrbPergunta1Sim.setText("Sim");
        this.jrbPergunta1Sim.setBounds(new Rectangle(185, 95, 60, 20));
        
        this.jrbPergunta1Nao.setText("Não");
        this.jrbPergunta1Nao.setBounds(new Rectangle(330, 95, 60, 20));

        this.add(jrbPergunta1Nao, null);
        this.add(jrbPergunta1Sim, null);
        this.add(jLabel1, null);
        
        // Putting the three buttons in one group keeps at most one of them selected at a time.
        bgPergunta1.add(jrbPergunta1Sim);
        bgPergunta1.add(jrbPergunta1Nao);
        bgPergunta1.add(jrbPergunta1None);
    }

    //======= Navegação =======

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    public void setBindingContext(BindingContext bindCtx) {
        // Setup runs only while the binding has no panel. Later calls do nothing, which keeps
        // jbInit from adding the components a second time.
        if(panelBinding.getPanel() == null) {
            // setup returns the binding to use from now on, so it replaces the field that
            // getPanelBinding and preparaTela read.
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);         
            panelBinding.refreshControl();
            try {
                jbInit();  
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // A layout failure is reported through the binding rather than thrown to the
                // caller of setBindingContext.
                panelBinding.reportException(ex);
            }
         }
    }
    
    /* EXIBE MENSAGENS DE AVISO */
     public void exibeMensagemWarning(String mensagem) {
         MciWizardForm form = MciWizardHelper.getInstance().getForm();
         // Parenting the dialog on the wizard form keeps the warning modal over it.
         JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }
     
     // métodos de implementação da interface MciModelo
     public void preparaTela() {
         System.out.println("UC045: Entrou preparaTela");
         
         // The observations button stays visible only while this screen is active; finalizaTela
         // turns it off.
         MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
         control.exibeBotaoObservacoes(true);
         
//         Busca os dados da Remessa a ser atendida e prepara os botões de rádio para recepcionar as respostas do usuário
             Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
             
             BindingContext binding = this.panelBinding.getBindingContext();
             DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
             ServicoMCI ser = (ServicoMCI)dc.getDataProvider(); 
             
             // Resetting to the hidden option first clears any answer left over from an earlier
             // visit. If the stored value is neither S nor N, the screen stays unanswered.
             this.jrbPergunta1None.setSelected(true);
             
             // Matches S or N in either case. A missing answer comes back from getRespPergunta as "".
             if (ser.getRespPergunta(COD_P1, true, false).equalsIgnoreCase("S")) {
                 this.jrbPergunta1Sim.setSelected(true);
             }
             else if (ser.getRespPergunta(COD_P1, true, false).equalsIgnoreCase("N")) {
                 this.jrbPergunta1Nao.setSelected(true);
             }
             
//           Busca as observações da tela
             Observacoes obs = new Observacoes();
             // Loads the observations stored for this remessa under the "UC045" key.
             obs.buscaObservacoes(ser, remessa, THIS_UC);
     }
     
     public void finalizaTela() {
         MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
         control.exibeBotaoObservacoes(false);
     }
     
     public boolean validaTela() {
         
         // The hidden option is the only other choice, so this fails whenever no answer was stored
         // or the user has not picked one.
         if (!this.jrbPergunta1Sim.isSelected() && !this.jrbPergunta1Nao.isSelected()) {
             exibeMensagemWarning("Pergunta deve ser respondida");
             return false;
         }
         
         return true;
     }
     
     public boolean isPergunta1Sim() {
         if (this.jrbPergunta1Sim.isSelected()) {
             return true;
         }
         return false;
     }
     
     public boolean isPergunta1Nao() {
         if (this.jrbPergunta1Nao.isSelected()) {
             return true;
         }
         return false;
     }
}
