package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Final step that offers the "MCI" report button. Its second label names the branch of government
 * taken from the remessa.
 */
public class TelaUC028 extends JPanel implements JUPanel, MciModelo {
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC028UIModel");
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JButton jbMCI = new JButton();

    public TelaUC028() {
        super();
    }

    /**
     * Absolute layout with every size hint fixed at 620x320, so the wizard cannot stretch it.
     */
    public void jbInit() throws Exception {
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        this.jlPergunta1.setText("<html>É possível visualizar o seguinte relatório:");
        this.jlPergunta1.setBounds(new Rectangle(30, 60, 430, 45));
        this.jlPergunta1.setFont(new Font("Tahoma", Font.BOLD, 11));
        // retPoder reads the Remessa data control, so this needs the binding context. It is set up
        // before setBindingContext calls jbInit.
        this.jlPergunta2.setText("<html>Manifestação Conclusiva do Sistema de Controle Interno - " +
                                  retPoder());
        this.jlPergunta2.setBounds(new Rectangle(120, 110, 415, 55));
        this.jbMCI.setText("MCI");
        this.jbMCI.setBounds(new Rectangle(30, 120, 75, 35));
        this.jbMCI.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        this.jbMCI.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jbMCI_actionPerformed(e);
            }
        });
        this.add(jbMCI, null);
        this.add(jlPergunta2, null);
        this.add(jlPergunta1, null);
    }
    
    /**
     * Main method.
     * @param args String[]
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC028 panel = new TelaUC028();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null",
            panel, panel.getPanelBinding(), new Dimension(400, 300)));
        panel.revalidate();
    }

    /**
     * Creates a JUPanelBinding for this panel
     * @return JUPanelBinding
     */
    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    /**
     * Call unRegisterNavigationBarInterface of panelBinding to clean up references
     * @param bindCtx BindingContext
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {

        // Code gen from frame for each panel
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Call registerNavigationBarInterface of panelBinding to set references
     * @param bindCtx BindingContext
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {

        // Code gen from frame for each panel
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Sets a binding context for this panel and pipes it to the panelBinding's setup method
     * @param bindCtx BindingContext
     */
    public void setBindingContext(BindingContext bindCtx) {

        // Check that this content hasn't already been setup or else it generates exceptions up the wazoo
        if (panelBinding.getPanel() == null) {
            // First perform the setup
            panelBinding = panelBinding.setup(bindCtx, this);

            // Now register the binding context
            registerProjectGlobalVariables(bindCtx);

            // Force build of model binding
            panelBinding.refreshControl();

            // Go ahead and run jbInit now that the content is setup
            try {
                jbInit();

                // Then make sure to update all components that got their content cleared during jbInit
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // There was some exception so report it
                panelBinding.reportException(ex);
            }
        }
    }

    /**
     * The data control named "ServicoMCIDataControl" must provide a ServicoMCI, or the cast throws
     * ClassCastException.
     */
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        Remessa remessaDC =
            DatacontrolHelper.getRemessaDataControl(getPanelBinding().getBindingContext());
        BindingContext binding = getPanelBinding().getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
    }

    /**
     * Modal dialog centred on the wizard form; it blocks until dismissed.
     */
    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);

    }

    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    public boolean validaTela() {
        return true;
    }
    
    
    /**
     * Only a sector type of "P" (any case) gives "Poder Executivo"; every other value gives "Poder
     * Legislativo". The type must not be null, or equalsIgnoreCase throws.
     */
    public String retPoder()
    {
      
      Remessa remessaDC =
                  DatacontrolHelper.getRemessaDataControl(getPanelBinding().getBindingContext());
              
      if (remessaDC.getTipoSetor().equalsIgnoreCase("P"))
              return "Poder Executivo";
      else
              return "Poder Legislativo";
    }

    private void jbMCI_actionPerformed(ActionEvent e) {
      
     // The file name is appended directly, so PATH_GRAVACAO_DESKTOP must already end with a path
     // separator.
     File file = new File(ConstantesArquivos.PATH_GRAVACAO_DESKTOP + "relmci.pdf");
     
      RelatorioControle.visualiza(file);

    }
}
