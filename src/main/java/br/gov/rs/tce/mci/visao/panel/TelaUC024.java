/*
 * Shows one yes/no question from a wizard step on a fixed-size Swing panel bound through ADF, and
 * reads back which answer is selected. setBindingContext must run first: it binds the panel once
 * and builds the components in jbInit. preparaTela then uses that binding context. It builds the
 * question text from the remittance's sector type and fiscal year, and restores the stored answer
 * from the ServicoMCI data control. isPergunta1Sim and isPergunta1Nao report the current selection
 * to the wizard.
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
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC024 extends JPanel implements JUPanel, MciModelo {
    /**
     * setBindingContext replaces this with the result of setup, and getPanel() being null is how
     * the panel tells it has not been bound yet.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC024UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    /**
     * Hidden third member of rgPergunta1, so selecting it deselects both Sim and Nao and the page
     * shows no answer.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();

    public TelaUC024() {
    }

    /**
     * Uses absolute layout at a fixed 620x320 size, so each component needs explicit bounds; the
     * Sim and Nao radio buttons sit at x 495 and 565 to line up under the header labels at the
     * same x.
     */
    public void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        this.jlSim.setText("Sim");
        this.jlSim.setBounds(new Rectangle(495, 30, 34, 14));
        this.jlNao.setText("Não");
        this.jlNao.setBounds(new Rectangle(565, 30, 34, 14));
        this.jrbPergunta1Sim.setBounds(new Rectangle(495, 75, 40, 25));
        this.jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
        this.jrbPergunta1None.setBounds(new Rectangle(470, 75, 25, 25));
        // Left empty because preparaTela fills in the question text, which depends on the
        // remittance data.
        this.jlPergunta1.setText("");
        this.jrbPergunta1None.setVisible(false);
        this.jlPergunta1.setBounds(new Rectangle(20, 65, 450, 40));
        this.rgPergunta1.add(this.jrbPergunta1Sim);
        this.rgPergunta1.add(this.jrbPergunta1Nao);
        this.rgPergunta1.add(this.jrbPergunta1None);
        this.add(this.jrbPergunta1None, null);
        this.add(this.jrbPergunta1Nao, null);
        this.add(this.jrbPergunta1Sim, null);
        this.add(this.jlNao, null);
        this.add(this.jlSim, null);
        this.add(this.jlPergunta1, null);
    }

    /**
     * Standalone launcher that opens the panel in a JUTestFrame; if the system look and feel
     * fails, it prints the error and goes on with the default.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC024 panel = new TelaUC024();
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(),
                new Dimension(400, 300)));
        panel.revalidate();
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Only the first call does anything, because getPanel() is non-null after setup. The control
     * is refreshed both before and after jbInit. An exception from jbInit is reported through the
     * binding instead of being thrown.
     */
    public void setBindingContext(BindingContext bindCtx) {
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }

    /* Inicio Wizard */
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        // retAno() fills both ends of the period, so the range always starts and ends in the same
        // remittance year; with sector type "P" the text starts "O Poder Executivo".
        jlPergunta1.setText("<html>O " + poderEscolhido() +
                " no que concerne a Restos a Pagar por recursos vinculados apresentou insuficiência financeira, decorrente de empenhos emitidos no período de 01/05/" +
                retAno() + " a 31/12/" + retAno() + " (últimos dois quadrimestres de mandato)?");
        // Matching is case-insensitive: "S" or "s" selects Sim, "N" selects Nao, and any other
        // answer selects the hidden button, leaving the page with no visible answer.
        if (ser.getRespPergunta("UC024_t1p01", true, false).equalsIgnoreCase("S")) {
            jrbPergunta1Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC024_t1p01",true,false).equalsIgnoreCase("N")){
            jrbPergunta1Nao.setSelected(true);
        } else {
            jrbPergunta1None.setSelected(true);
        }
        // Loads the notes stored for this step under the code "UC024".
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC024");
    }

    public void exibeMensagemWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
    }

    /**
     * No checks are made, so the wizard can always leave this page, even with no answer selected.
     */
    public boolean validaTela() {
        return true;
    }

    public boolean isPergunta1Sim() {
        if (jrbPergunta1Sim.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta1Nao() {
        if (jrbPergunta1Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any sector type other than "P" (ignoring case) gives "Poder Legislativo".
     */
    public String poderEscolhido() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
            return "Poder Executivo";
        } else {
            return "Poder Legislativo";
        }
    }

    /**
     * Returns the remittance's fiscal year as a plain decimal string for the question text.
     */
    public String retAno() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        return Integer.toString(remessa.getAnoExercicio());
    }

    /* fim Wizard*/
}
