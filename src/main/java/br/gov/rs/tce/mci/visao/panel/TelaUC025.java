/*
 * Shows a wizard step with a yes/no question and three follow-up questions: a financial shortfall
 * amount, its percentage, and a three-way comparison with the previous year. setBindingContext
 * binds the panel once and calls jbInit. jbInit lays out the components, wires the item listeners
 * and installs the field length filters. preparaTela restores the stored answers from the
 * ServicoMCI data control, and the item listeners on question 1 switch the follow-ups between
 * disabled and cleared (Sim) and enabled (Nao). The public getters and setters convert between the
 * comma shown on screen and the dot used in stored values.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ButtonGroup;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.NumberFormatter;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC025 extends JPanel implements JUPanel, MciModelo {
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC025UIModel");
    private JLabel jlSim = new JLabel();
    private JLabel jlNao = new JLabel();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    /**
     * Question 4 has three visible choices plus a hidden fourth in rgPergunta4, so the group can
     * show no choice selected.
     */
    private JRadioButton jrbPergunta4Inferior = new JRadioButton();
    private JRadioButton jrbPergunta4Superior = new JRadioButton();
    private JRadioButton jrbPergunta4Nao = new JRadioButton();
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta4 = new ButtonGroup();
    private JLabel jlSinal = new JLabel();
    /**
     * Each formatted field gets its own DecimalFormat and NumberFormatter; the pattern "###.00"
     * keeps two fraction digits.
     */
    public NumberFormat decimalFormat1 = new DecimalFormat("###.00");
    public NumberFormatter numero1 = new NumberFormatter(decimalFormat1);
    public JFormattedTextField jtfPergunta3 = new JFormattedTextField(numero1);
    public NumberFormat decimalFormat = new DecimalFormat("###.00");
    public NumberFormatter numero = new NumberFormatter(decimalFormat);
    public JFormattedTextField jtfPergunta2 = new JFormattedTextField(numero);
    /**
     * Hidden buttons in rgPergunta1 and rgPergunta4; selecting one clears the visible choices of
     * its group.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta4None = new JRadioButton();

    public TelaUC025() {
    }

    public void jbInit() throws Exception {
        this.jtfPergunta2.setHorizontalAlignment(SwingConstants.RIGHT);
        this.jrbPergunta1None.setBounds(new Rectangle(465, 75, 25, 25));
        // Both hidden buttons forward to the Sim handler, which checks
        // jrbPergunta1Sim.isSelected() itself; so their events only disable the follow-ups when
        // Sim is the selected answer.
        this.jrbPergunta1None.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1Sim_itemStateChanged(e);
            }
        });
        this.jrbPergunta4None.setBounds(new Rectangle(65, 255, 25, 25));
        this.jrbPergunta4None.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1Sim_itemStateChanged(e);
            }
        });
        // When focus is lost, valid text in the percentage field is committed as a value and
        // invalid text reverts to the last committed value.
        this.jtfPergunta3.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
        // Absolute layout at a fixed 620x320 size, so every component needs explicit bounds; the
        // question 1 buttons at x 495 and 565 line up under the Sim and Não labels.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        this.jlSim.setText("Sim");
        this.jlSim.setBounds(new Rectangle(495, 35, 34, 14));
        this.jlNao.setText("Não");
        this.jlNao.setBounds(new Rectangle(565, 35, 34, 14));
        this.jlPergunta1.setText("");
        this.jlPergunta1.setBounds(new Rectangle(20, 65, 450, 40));
        this.jlPergunta2.setText("<html>Informe o valor da insuficiência Financeira:");
        this.jlPergunta2.setBounds(new Rectangle(20, 130, 215, 30));
        this.jlPergunta3.setText("<html>Percentual da Insuficiência Financeira em relação aos Restos a Pagar:");
        this.jlPergunta3.setBounds(new Rectangle(20, 175, 345, 25));
        this.jlPergunta4.setText("<html>Situação da Insuficiência Financeira em relação ao exercício anterior:");
        this.jlPergunta4.setBounds(new Rectangle(20, 210, 470, 30));
        this.jrbPergunta1Sim.setBounds(new Rectangle(495, 75, 40, 25));
        this.jrbPergunta1Sim.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1Sim_itemStateChanged(e);
            }
        });
        this.jrbPergunta1Nao.setBounds(new Rectangle(565, 75, 30, 25));
        this.jrbPergunta1Nao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jrbPergunta1Nao_itemStateChanged(e);
            }
        });
        this.jlSinal.setText("%");
        this.jlSinal.setBounds(new Rectangle(430, 180, 34, 14));
        this.jtfPergunta3.setBounds(new Rectangle(370, 175, 50, 20));
        this.jtfPergunta3.setHorizontalAlignment(SwingConstants.RIGHT);
        this.jrbPergunta4Inferior.setBounds(new Rectangle(200, 255, 105, 25));
        this.jrbPergunta4Superior.setBounds(new Rectangle(95, 255, 110, 25));
        this.jrbPergunta4None.setVisible(false);
        this.jrbPergunta1None.setVisible(false);
        this.rgPergunta1.add(this.jrbPergunta1Sim);
        this.rgPergunta1.add(this.jrbPergunta1Nao);
        this.rgPergunta1.add(this.jrbPergunta1None);
        this.rgPergunta4.add(this.jrbPergunta4Superior);
        this.rgPergunta4.add(this.jrbPergunta4Inferior);
        this.rgPergunta4.add(this.jrbPergunta4Nao);
        this.rgPergunta4.add(this.jrbPergunta4None);
        this.add(this.jrbPergunta4None, null);
        this.add(this.jrbPergunta1None, null);
        this.add(this.jtfPergunta2, null);
        this.add(this.jrbPergunta4Nao, null);
        this.add(this.jrbPergunta4Superior, null);
        this.add(this.jrbPergunta4Inferior, null);
        this.add(this.jlPergunta4, null);
        this.add(this.jlPergunta2, null);
        this.add(this.jtfPergunta3, null);
        this.add(this.jlSinal, null);
        this.add(this.jlPergunta3, null);
        this.add(this.jrbPergunta1Nao, null);
        this.add(this.jrbPergunta1Sim, null);
        this.add(this.jlNao, null);
        this.add(this.jlSim, null);
        this.add(this.jlPergunta1, null);
        this.jtfPergunta2.setBounds(new Rectangle(245, 135, 125, 20));
        this.jtfPergunta2.setText("");
        this.jrbPergunta4Nao.setText("No exercício anterior não houve insuficiência");
        this.jrbPergunta4Inferior.setText("Inferior");
        this.jrbPergunta4Superior.setText("Superior");
        this.jrbPergunta4Nao.setBounds(new Rectangle(310, 255, 270, 25));
        // Must run after the formatted fields exist, since it installs filters on their documents.
        preparaTamanhoCampos();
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

        TelaUC025 panel = new TelaUC025();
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
     * Only the first call binds, because getPanel() is non-null after setup. The control is
     * refreshed both before and after jbInit. An exception from jbInit is reported through the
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

    /**
     * Installs DocumentSizeFilter instances built with 15 and 6 on the amount and percentage
     * documents; a percentage such as "100,00" is exactly 6 characters.
     */
    private void preparaTamanhoCampos() {
        final int MAX_CHARACTERS_VALOR = 15;
        final int MAX_CHARACTERS_PERCENTUAL = 6;

        ((AbstractDocument) jtfPergunta2.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_VALOR));
        ((AbstractDocument) jtfPergunta3.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_PERCENTUAL));
    }

    /* Inicio Wizard */

    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        String aux = "";
        jlPergunta1.setText("<html>Na análise do saldo de Restos a Pagar por recursos vinculados do " +
                retPoder() + " constatou-se a existência de recursos financeiros para a cobertura dos mesmos?");
        // When setSelected changes the selection, it fires the item listeners. So restoring Sim
        // clears and disables the follow-up fields before they are filled below, and restoring Nao
        // enables them. Answers other than "S" or "N" select the hidden button.
        if (ser.getRespPergunta("UC025_t1p01", true, false).equalsIgnoreCase("S")) {
            jrbPergunta1Sim.setSelected(true);
        }else if (ser.getRespPergunta("UC025_t1p01",true,false).equalsIgnoreCase("N")){
            jrbPergunta1Nao.setSelected(true);
        } else {
            jrbPergunta1None.setSelected(true);
        }
        // A stored "X" or an empty answer means there is no amount, so the field is left empty.
        // Otherwise setPergunta2 turns the dot into a comma, for example "1234.56" becomes
        // "1234,56".
        aux = ser.getRespPergunta("UC025_t1p02", false, true);
        if (aux.equalsIgnoreCase("X") || aux.length() == 0) {
            this.setPergunta2("");
        }else{
            this.setPergunta2(aux);
        }
        aux = ser.getRespPergunta("UC025_t1p03", false, true);
        if (aux.equalsIgnoreCase("X") || aux.length() == 0) {
            this.setPergunta3("");
        }else{
            this.setPergunta3(aux);
        }
        // Codes are matched ignoring case: "S" is Superior, "I" is Inferior and "N" is no
        // shortfall in the previous year; anything else selects the hidden button.
        aux = ser.getRespPergunta("UC025_t1p04", true, false);
        if (aux.equalsIgnoreCase("S")) {
            jrbPergunta4Superior.setSelected(true);
        } else if (aux.equalsIgnoreCase("I")) {
            jrbPergunta4Inferior.setSelected(true);
        } else if (aux.equalsIgnoreCase("N")) {
            jrbPergunta4Nao.setSelected(true);
        } else {
            jrbPergunta4None.setSelected(true);
        }

        // Loads the notes stored for this step under the code "UC025".
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC025");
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
     * No checks are made, so the wizard can always leave this page, whatever the follow-up fields
     * hold.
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
     * Gives the on-screen text with every comma turned into a dot, for example "1234,56" becomes
     * "1234.56"; the value is not parsed here.
     */
    public String getPergunta2() {
        return jtfPergunta2.getText().replace(',', '.');
    }

    /**
     * Does the opposite of getPergunta2, showing a stored dot-decimal value with a comma.
     */
    public void setPergunta2(String valor) {
        jtfPergunta2.setText(valor.replace('.', ','));
    }

    public String getPergunta3() {
        return jtfPergunta3.getText().replace(',', '.');
    }

    public void setPergunta3(String valor) {
        jtfPergunta3.setText(valor.replace('.', ','));
    }

    public boolean isPergunta4Superior() {
        if (jrbPergunta4Superior.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta4Inferior() {
        if (jrbPergunta4Inferior.isSelected()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPergunta4Nao() {
        if (jrbPergunta4Nao.isSelected()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Any sector type other than "P" (ignoring case) gives "Poder Legislativo".
     */
    public String retPoder() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
            return "Poder Executivo";
        } else {
            return "Poder Legislativo";
        }
    }

    /**
     * Acts only when Sim is selected. It selects the hidden question 4 button and empties both
     * value fields. It then disables every follow-up label, field and choice, so a Sim answer
     * never leaves follow-up data on screen.
     */
    private void jrbPergunta1Sim_itemStateChanged(ItemEvent e) {
        if (this.jrbPergunta1Sim.isSelected()) {
            jrbPergunta4None.setSelected(true);
            this.jtfPergunta2.setText("");
            this.jtfPergunta3.setText("");
            this.jlPergunta2.setEnabled(false);
            this.jtfPergunta2.setEnabled(false);
            this.jlPergunta3.setEnabled(false);
            this.jtfPergunta3.setEnabled(false);
            this.jlSinal.setEnabled(false);
            this.jlPergunta4.setEnabled(false);
            this.jrbPergunta4Superior.setEnabled(false);
            this.jrbPergunta4Inferior.setEnabled(false);
            this.jrbPergunta4Nao.setEnabled(false);
            this.jrbPergunta4None.setSelected(true);
        }
    }

    /**
     * Acts only when Nao is selected and only re-enables the follow-up components; it does not
     * restore values or a question 4 choice that Sim cleared.
     */
    private void jrbPergunta1Nao_itemStateChanged(ItemEvent e) {
        if (this.jrbPergunta1Nao.isSelected()) {
            this.jlPergunta2.setEnabled(true);
            this.jtfPergunta2.setEnabled(true);
            this.jlPergunta3.setEnabled(true);
            this.jtfPergunta3.setEnabled(true);
            this.jlSinal.setEnabled(true);
            this.jlPergunta4.setEnabled(true);
            this.jrbPergunta4Superior.setEnabled(true);
            this.jrbPergunta4Inferior.setEnabled(true);
            this.jrbPergunta4Nao.setEnabled(true);
        }
    }

    /**
     * Builds a copy of the input without any '.' characters, for example "1.234.567,89" becomes
     * "1234567,89"; an empty input gives an empty result.
     */
    public String tiraPontos(String valor) {
        String retorno = "";
        for (int i = 0; i <= valor.length() - 1; i++) {
            if (valor.charAt(i) != '.') {
                retorno = retorno + valor.charAt(i);
            }
        }
        return retorno;
    }

    /* fim Wizard*/
}
