package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Asks whether to send the remessa now. "Sim" selects jrbInternet and "Não" selects jrbCD; the
 * labels are clickable as well as the radio buttons.
 */
public class TelaUC029 extends JPanel implements JUPanel, MciModelo {
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC029UIModel");
    private JLabel jlNao = new JLabel();
    private JLabel jlSim = new JLabel();
    private JLabel lblForma = new JLabel();
    private JRadioButton jrbCD = new JRadioButton();
    private JRadioButton jrbInternet = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();

    public TelaUC029() {
        super();
    }

    public void jbInit() throws Exception {
        // Registering this listener before the layout calls has no effect on behaviour; it only
        // matters once the label is added.
        this.jlSim.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jlSim_mouseClicked(e);
            }
        });
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        this.lblForma.setText("Deseja enviar a remessa agora?");
        this.lblForma.setBounds(new Rectangle(50, 40, 230, 15));
        this.lblForma.setFont(new Font("Dialog", Font.PLAIN, 13));
        // The label sits to the right of jrbCD (x 70, y 140), so clicking "Não" acts like clicking
        // that button.
        this.jlNao.setText("Não");
        this.jlNao.setBounds(new Rectangle(100, 125, 415, 55));
        this.jlNao.setFont(new Font("Dialog", Font.PLAIN, 13));
        this.jlNao.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                jlNao_mouseClicked(e);
            }
        });
        // The label sits to the right of jrbInternet (x 70, y 70), so clicking "Sim" acts like
        // clicking that button.
        this.jlSim.setText("Sim");
        this.jlSim.setBounds(new Rectangle(100, 60, 430, 45));
        this.jlSim.setFont(new Font("Dialog", Font.PLAIN, 13));
        this.jrbCD.setBounds(new Rectangle(70, 140, 20, 25));
        this.jrbInternet.setBounds(new Rectangle(70, 70, 20, 25));
        // The group keeps at most one option selected. Neither starts selected, so isCD and
        // isInternet both return false until the user chooses.
        rgPergunta1.add(jrbCD);
        rgPergunta1.add(jrbInternet);
        this.add(jrbInternet, null);
        this.add(jrbCD, null);
        this.add(lblForma, null);
        this.add(jlSim, null);
        this.add(jlNao, null);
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

        TelaUC029 panel = new TelaUC029();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
                                                           panel.getPanelBinding(),
                                                           new Dimension(400, 300)));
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
     * Resets the advance label, since an earlier step (TelaUC027) renames it. The data-control
     * lookup casts to ServicoMCI and throws ClassCastException on any other provider.
     */
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
        control.setaNomeAvancar("Avançar >");
        DatacontrolHelper.getRemessaDataControl(getPanelBinding().getBindingContext());
        BindingContext binding = getPanelBinding().getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
    }

    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);

    }

    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    /**
     * Accepts the screen even when neither option is selected.
     */
    public boolean validaTela() {

        return true;
    }

    /**
     * True only after "Não" or its radio button is chosen.
     */
    public boolean isCD() {
        if (jrbCD.isSelected())
            return true;
        return false;
    }

    /**
     * True only after "Sim" or its radio button is chosen.
     */
    public boolean isInternet() {
        if (jrbInternet.isSelected())
            return true;
        return false;
    }

    /**
     * Selecting through the group clears jrbInternet.
     */
    private void jlNao_mouseClicked(MouseEvent e) {
        this.jrbCD.setSelected(true);
    }

    /**
     * Selecting through the group clears jrbCD.
     */
    private void jlSim_mouseClicked(MouseEvent e) {
        this.jrbInternet.setSelected(true);
    }
}
