/*
 * Swing wizard page that records how the municipality's internal control system is structured and
 * regulated. It asks for the form of structuring, whether staff were hired by public exam, the
 * founding law and its date, any later amending law, and whether there is an internal rulebook.
 * setBindingContext must run first, because it builds the ADF binding and then calls jbInit to lay
 * out the controls. preparaTela resets every control and refills it from the current row of
 * FormregulacaoView, and finalizaTela restores the wizard's observations button that preparaTela
 * hid. Item listeners show or hide the dependent fields, and the public getters hand the answers
 * to the wizard.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC002_01 extends JPanel implements JUPanel, MciModelo {
    /**
     * Replaced by the configured binding in setBindingContext; while its getPanel() is still null,
     * the panel counts as not yet set up.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC002_01UIModel");
    private static final String UC003_01 =
        "É preciso selecionar o Poder cujas informações servirão de base " + "para a Manifestação Conclusiva";
    private JLabel jlForma = new JLabel();
    private JRadioButton jrbFormReg = new JRadioButton();
    private JRadioButton jrbFormDed = new JRadioButton();
    private JRadioButton jrbFormOutros = new JRadioButton();
    /**
     * Each group has a "None" button that joins its ButtonGroup but is never added to the panel,
     * so it never appears on screen.
     */
    private JRadioButton jrbFormNone = new JRadioButton();
    private JRadioButton jrbFormDedConcSim = new JRadioButton();
    private JRadioButton jrbFormDedConcNao = new JRadioButton();
    private JRadioButton jrbFormDedConcNone = new JRadioButton();
    private JLabel jlRegulamentacao = new JLabel();
    private JLabel jlLei = new JLabel();
    private JLabel jlRegimento = new JLabel();
    private JLabel jlNorma = new JLabel();
    private JRadioButton jrbPossuiRISim = new JRadioButton();
    private JRadioButton jrbPossuiRINao = new JRadioButton();
    private JRadioButton jrbPossuiRINone = new JRadioButton();
    private JTextField jtfNorma = new JTextField();
    private JTextField jtfFormOutrosEspec = new JTextField();
    /**
     * Each of the four groups makes its answers mutually exclusive and also holds that group's
     * off-screen "None" button.
     */
    private ButtonGroup bgForma = new ButtonGroup();
    private ButtonGroup bgFormDedConc = new ButtonGroup();
    private ButtonGroup bgPossuiRi = new ButtonGroup();
    private ButtonGroup bgHouveAlteracaoLei = new ButtonGroup();
    private JTextField jtfLei = new JTextField();
    private MciDateField jtfDataLei = new MciDateField("dd/MM/yyyy",
                                                      "É preciso que a Data Lei seja válida");
    private JLabel jlDataLei = new JLabel();
    private JLabel jlHouveAlteracao = new JLabel();
    private JRadioButton jrbHouveAltSim = new JRadioButton();
    private JRadioButton jrbHouveAltNao = new JRadioButton();
    private JRadioButton jrbHouveAltNone = new JRadioButton();
    private JLabel jlNumLeiAlt = new JLabel();
    private JTextField jtfNumLeiAlteracao = new JTextField();
    private JLabel jlDataAlteracao = new JLabel();
    private MciDateField jtfDataLeiAlteracao =
        new MciDateField("dd/MM/yyyy", "É preciso que a Data Lei Alteração seja válida");

    /**
     * Builds the fixed 620x320 screen. With a null layout, each component is placed only by its
     * setBounds rectangle, so moving one control means adjusting its neighbours by hand. Runs
     * once, from setBindingContext.
     */
    public void jbInit() throws Exception {
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        jlForma.setText("1) Forma de Estruturação:");
        jlForma.setBounds(new Rectangle(25, 5, 160, 15));
        jlForma.setFont(new Font("Tahoma", Font.BOLD, 11));
        // Placeholder text, overwritten with the HTML labels near the end of this method.
        jrbFormReg.setText("jRadioButton1");
        jrbFormReg.setBounds(new Rectangle(35, 30, 560, 30));
        // An ItemListener fires on both selection and deselection, so each handler checks
        // isSelected and acts only for the button that became selected.
        jrbFormReg.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbFormReg_itemStateChanged(e);
                }
            });
        jrbFormDed.setText("jRadioButton2");
        jrbFormDed.setBounds(new Rectangle(35, 70, 560, 65));
        jrbFormDed.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbFormDed_itemStateChanged(e);
                }
            });
        jrbFormOutros.setText("Outra (Especificar):");
        jrbFormOutros.setBounds(new Rectangle(35, 150, 130, 25));
        jrbFormOutros.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbFormOutros_itemStateChanged(e);
                }
            });
        // The Sim/Não buttons for the exam question have no listeners of their own; the
        // form-of-structuring handlers and preparaTela decide whether they are visible.
        jrbFormDedConcSim.setText("Sim");
        jrbFormDedConcSim.setBounds(new Rectangle(165, 130, 55, 25));
        jrbFormDedConcNao.setText("Não");
        jrbFormDedConcNao.setBounds(new Rectangle(235, 130, 65, 25));
        jlRegulamentacao.setText("2) Regulamentação:");
        jlRegulamentacao.setBounds(new Rectangle(25, 180, 160, 15));
        jlRegulamentacao.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlLei.setText("Lei de Instituição:");
        jlLei.setBounds(new Rectangle(55, 205, 95, 15));
        jlRegimento.setText("Possui Regimento Interno?");
        jlRegimento.setBounds(new Rectangle(55, 295, 135, 15));
        jlNorma.setText("Norma:");
        jlNorma.setBounds(new Rectangle(340, 295, 45, 15));
        jrbPossuiRISim.setText("Sim");
        jrbPossuiRISim.setBounds(new Rectangle(205, 295, 50, 20));
        jrbPossuiRISim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbPossuiRISim_itemStateChanged(e);
                }
            });
        jrbPossuiRINao.setText("Não");
        jrbPossuiRINao.setBounds(new Rectangle(255, 295, 55, 20));
        jrbPossuiRINao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbPossuiRINao_itemStateChanged(e);
                }
            });
        jtfNorma.setText("");
        jtfNorma.setBounds(new Rectangle(385, 290, 175, 20));
        jtfFormOutrosEspec.setText("");
        jtfFormOutrosEspec.setBounds(new Rectangle(165, 155, 205, 20));
        jtfLei.setText("");
        jtfLei.setBounds(new Rectangle(155, 200, 185, 20));
        jtfDataLei.setBounds(new Rectangle(490, 200, 70, 20));
        jlDataLei.setText("Data da Lei de Instituição:");
        jlDataLei.setBounds(new Rectangle(360, 205, 130, 15));
        jlHouveAlteracao.setText("Houve Alteração na lei de Instituição do Controle Interno?");
        jlHouveAlteracao.setBounds(new Rectangle(55, 235, 310, 15));
        jrbHouveAltSim.setText("Sim");
        jrbHouveAltSim.setBounds(new Rectangle(350, 230, 50, 20));
        jrbHouveAltNao.setText("Não");
        jrbHouveAltNao.setBounds(new Rectangle(400, 230, 55, 20));
        jlNumLeiAlt.setText("Nº da Lei da última alteração:");
        jlNumLeiAlt.setBounds(new Rectangle(55, 265, 145, 15));
        jtfNumLeiAlteracao.setBounds(new Rectangle(205, 260, 90, 20));
        jlDataAlteracao.setText("Data da Lei de alteração:");
        jlDataAlteracao.setBounds(new Rectangle(315, 265, 125, 15));
        jtfDataLeiAlteracao.setBounds(new Rectangle(445, 260, 70, 20));
        // The None buttons join their groups here but are left out of the add calls below, which
        // is what keeps them hidden.
        bgForma.add(jrbFormReg);
        bgForma.add(jrbFormDed);
        bgForma.add(jrbFormOutros);
        bgForma.add(jrbFormNone);
        bgFormDedConc.add(jrbFormDedConcSim);
        bgFormDedConc.add(jrbFormDedConcNao);
        bgFormDedConc.add(jrbFormDedConcNone);
        bgPossuiRi.add(jrbPossuiRISim);
        bgPossuiRi.add(jrbPossuiRINao);
        bgPossuiRi.add(jrbPossuiRINone);
        bgHouveAlteracaoLei.add(jrbHouveAltSim);
        bgHouveAlteracaoLei.add(jrbHouveAltNao);
        bgHouveAlteracaoLei.add(jrbHouveAltNone);
        // All three alteration buttons share one handler, so any change in that group recomputes
        // the visibility of the amending-law fields, including a switch to the hidden None.
        jrbHouveAltSim.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbHouveAlt_itemStateChanged(e);
                }
            });
        jrbHouveAltNao.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbHouveAlt_itemStateChanged(e);
                }
            });
        jrbHouveAltNone.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    TelaUC002_01.this.jrbHouveAlt_itemStateChanged(e);
                }
            });
        // Under a null layout, the null constraint is ignored and each component's position comes
        // from its bounds.
        add(jtfDataLeiAlteracao, null);
        add(jlDataAlteracao, null);
        add(jtfNumLeiAlteracao, null);
        add(jlNumLeiAlt, null);
        add(jrbHouveAltNao, null);
        add(jrbHouveAltSim, null);
        add(jlHouveAlteracao, null);
        add(jlDataLei, null);
        add(jtfDataLei, null);
        add(jtfLei, null);
        add(jtfFormOutrosEspec, null);
        add(jtfNorma, null);
        add(jrbPossuiRINao, null);
        add(jrbPossuiRISim, null);
        add(jlNorma, null);
        add(jlRegimento, null);
        add(jlLei, null);
        add(jlRegulamentacao, null);
        add(jrbFormDedConcNao, null);
        add(jrbFormDedConcSim, null);
        add(jrbFormOutros, null);
        add(jrbFormDed, null);
        add(jrbFormReg, null);
        add(jlForma, null);
        // The <html> prefix makes Swing render the text as HTML, so <br> wraps the long labels
        // onto several lines; the taller bounds (30 and 65 px) leave room for those lines.
        jrbFormReg.setText("<html>O SCI funciona sob a forma de Comissão, composta por servidores das " +
                           "principais áreas do Município," + "<br>abrangendo o Poder Executivo e o Poder Legislativo");
        jrbFormDed.setText("<html>O SCI é composto por servidores com dedicação exclusiva, com objetivo " +
                           "de executar as atividades de" +
                           "<br>controle municipal, no âmbito do Poder Executivo." +
                           "<br>Nesse caso, o município realizou concurso para a admissão de servidores " +
                           "para comporem a unidade de" + "<br>controle interno?");
        // Runs after every text field exists, so that the document filters attach to the final
        // documents.
        preparaTamanhoCampos();
    }

    /**
     * Standalone harness. If the system look and feel cannot be set, the error is only printed and
     * the panel still opens. JUTestFrame loads DataBindings.cpx and returns the BindingContext
     * that setBindingContext uses to build the panel.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC002_01 panel = new TelaUC002_01();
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

    /**
     * Registers panelBinding as the navigation-bar interface in the given context;
     * setBindingContext calls this right after setup.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Sets up only while panelBinding has no panel, so a second call does not rebuild the screen
     * or attach the listeners twice. The binding is set up and registered before jbInit, then
     * refreshed again once the components exist. An exception from jbInit is reported through the
     * binding rather than thrown, which can leave the screen partly built.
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
     * Installs a DocumentSizeFilter with 20 for Norma, 100 for the "Outra" specification and 20
     * for Lei. The date fields and the amending-law number get no filter.
     */
    private void preparaTamanhoCampos() {
        final int MAX_CHARACTERS_NORMA = 20;
        final int MAX_CHARACTERS_FORMOUTROSESPEC = 100;
        final int MAX_CHARACTERS_LEI = 20;

        ((AbstractDocument)jtfNorma.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_NORMA));
        ((AbstractDocument)jtfFormOutrosEspec.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_FORMOUTROSESPEC));
        ((AbstractDocument)jtfLei.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_LEI));
    }

    /**
     * Called when the page is shown. It hides the observations button, clears every answer, and
     * then, if a Remessa exists, loads the saved answers. Selecting the None buttons deselects any
     * earlier choice, which fires the listeners, so the alteration fields are hidden before
     * loading starts.
     */
    public void preparaTela() {

        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);

        // The hidden "None" buttons clear the selection of each group
        jrbFormNone.setSelected(true);
        jrbPossuiRINone.setSelected(true);
        jrbFormDedConcNone.setSelected(true);
        jrbHouveAltNone.setSelected(true);
        jtfLei.setText("");
        jtfNorma.setText("");
        jtfFormOutrosEspec.setText("");
        jtfDataLei.setText("");


        // The view is queried only when the binding context yields a Remessa; otherwise the page
        // stays in its cleared state.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        if (remessa != null) {
            BindingContext binding = panelBinding.getBindingContext();

            DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");

            ServicoMCI ser = (ServicoMCI)dc.getDataProvider();
            ViewObject vo = ser.findViewObject("FormregulacaoView");
            // Re-executes the query and reads only the current row afterwards; no other rows are
            // used.
            vo.executeQuery();
            Row r = vo.getCurrentRow();
            // With no saved row, every conditional widget is hidden, so only the base questions
            // show.
            if (r == null) {
                jtfFormOutrosEspec.setVisible(false);
                jlNorma.setVisible(false);
                jtfNorma.setVisible(false);
                jrbFormDedConcSim.setVisible(false);
                jrbFormDedConcNao.setVisible(false);
            } else {
                // Each flag is compared case-insensitively with "S", and the three blocks are
                // tested one after another. If more than one flag were "S", the later block's
                // selection and visibility would win; for example, Formreg and Formoutros both "S"
                // leaves Outra selected and its specification field visible.
                String valor = (String)r.getAttribute("Formreg");
                if (valor.equalsIgnoreCase("S")) {
                    jrbFormReg.setSelected(true);
                    jtfFormOutrosEspec.setVisible(false);
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbFormDedConcSim.setVisible(false);
                    jrbFormDedConcNao.setVisible(false);
                }
                valor = (String)r.getAttribute("Formded");
                if (valor.equalsIgnoreCase("S")) {
                    jrbFormDed.setSelected(true);
                    jtfFormOutrosEspec.setVisible(false);
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbFormDedConcSim.setVisible(true);
                    jrbFormDedConcNao.setVisible(true);
                    // Read only when Formded is "S"; any value other than "S" selects Não.
                    String formDedConc = (String)r.getAttribute("Formdedconc");
                    if (formDedConc.equalsIgnoreCase("S")) {
                        jrbFormDedConcSim.setSelected(true);
                    } else
                        jrbFormDedConcNao.setSelected(true);
                }
                valor = (String)r.getAttribute("Formoutros");
                if (valor.equalsIgnoreCase("S")) {
                    String formOutrosEspec = (String)r.getAttribute("Formoutrosespec");
                    jtfFormOutrosEspec.setText(formOutrosEspec);

                    jrbFormOutros.setSelected(true);
                    jtfFormOutrosEspec.setVisible(true);
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbFormDedConcSim.setVisible(false);
                    jrbFormDedConcNao.setVisible(false);
                }

                // The law number is copied whatever the structuring flags say.
                valor = (String)r.getAttribute("Lei");
                jtfLei.setText(valor);


                // Any value other than "S" selects Não and hides the Norma label and field.
                valor = (String)r.getAttribute("Possuiri");
                if (valor.equalsIgnoreCase("S")) {
                    String norma = (String)r.getAttribute("Norma");

                    jlNorma.setVisible(true);
                    jtfNorma.setVisible(true);
                    jtfNorma.setText(norma);

                    jrbPossuiRISim.setSelected(true);
                } else {
                    jlNorma.setVisible(false);
                    jtfNorma.setVisible(false);
                    jrbPossuiRINao.setSelected(true);
                }
                // The stored Date is turned into text through MciDateField.defaultFormat before it
                // goes into the field.
                String sData = MciDateField.defaultFormat((Date)r.getAttribute("DataLei"));
                jtfDataLei.setText(sData);

                // The amending-law number and date are filled only when the flag is "S"; otherwise
                // they keep their old text until consisteCamposLeiSemAlteracao runs below.
                String houveAlteracao = (String)r.getAttribute("HouveAlteracaoLei");
                if (houveAlteracao.equalsIgnoreCase("S")) {
                    jtfDataLeiAlteracao.setText(MciDateField.defaultFormat((Date)r.getAttribute("DataLeiAlteracao")));
                    jtfNumLeiAlteracao.setText((String)r.getAttribute("LeiAlteracao"));
                    jrbHouveAltSim.setSelected(true);
                } else
                    jrbHouveAltNao.setSelected(true);

            }
            r = null;
            vo = null;
        }
        // Runs even when there is no Remessa or no row, so an amending law number or date left
        // over from an earlier showing is cleared whenever Sim is not selected.
        consisteCamposLeiSemAlteracao();
    }


    /**
     * Counterpart of preparaTela; shows again the observations button that preparaTela hid.
     * Declared final, so subclasses cannot override it.
     */
    public final void finalizaTela() {

        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
    }

    /**
     * Performs no checks and accepts every state of the page.
     */
    public boolean validaTela() {
        return true;
    }

    /**
     * Shows the exam question and hides the "Outra" specification, and leaves the exam answer as
     * it is. Deselection is ignored because the newly selected button's handler sets visibility.
     */
    private void jrbFormDed_itemStateChanged(ItemEvent e) {
        if (jrbFormDed.isSelected()) {
            jrbFormDedConcSim.setVisible(true);
            jrbFormDedConcNao.setVisible(true);
            jtfFormOutrosEspec.setVisible(false);
        }
    }

    /**
     * Shows the amending-law labels and fields only for Sim. For example, choosing Não hides all
     * four, but their text stays until consisteCamposLeiSemAlteracao clears it.
     */
    private void jrbHouveAlt_itemStateChanged(ItemEvent e) {
        if (jrbHouveAltSim.isSelected()) {
            jlDataAlteracao.setVisible(true);
            jlNumLeiAlt.setVisible(true);
            jtfNumLeiAlteracao.setVisible(true);
            jtfDataLeiAlteracao.setVisible(true);
        } else {
            jlDataAlteracao.setVisible(false);
            jlNumLeiAlt.setVisible(false);
            jtfNumLeiAlteracao.setVisible(false);
            jtfDataLeiAlteracao.setVisible(false);
        }
    }

    /**
     * Shows the specification field and hides the exam question, the reverse of the
     * dedicated-staff case.
     */
    private void jrbFormOutros_itemStateChanged(ItemEvent e) {
        if (jrbFormOutros.isSelected()) {
            jrbFormDedConcSim.setVisible(false);
            jrbFormDedConcNao.setVisible(false);
            jtfFormOutrosEspec.setVisible(true);
        }
    }

    /**
     * Only reveals Norma; the field's earlier text is kept.
     */
    private void jrbPossuiRISim_itemStateChanged(ItemEvent e) {
        if (jrbPossuiRISim.isSelected()) {
            jtfNorma.setVisible(true);
            jlNorma.setVisible(true);
        }
    }

    /**
     * Hides Norma without clearing it, so getNorma can still return text typed earlier.
     */
    private void jrbPossuiRINao_itemStateChanged(ItemEvent e) {
        if (jrbPossuiRINao.isSelected()) {
            jtfNorma.setVisible(false);
            jlNorma.setVisible(false);

        }
    }

    /**
     * Commission structure needs neither the exam answer nor a specification, so both are hidden.
     */
    private void jrbFormReg_itemStateChanged(ItemEvent e) {
        if (jrbFormReg.isSelected()) {
            jrbFormDedConcSim.setVisible(false);
            jrbFormDedConcNao.setVisible(false);
            jtfFormOutrosEspec.setVisible(false);
        }
    }

    /**
     * Because the group also holds the hidden None button, isFormRegSelected, isFormDedSelected
     * and isFormOutrosSelected can all return false, which means no form was chosen.
     */
    public boolean isFormRegSelected() {
        if (jrbFormReg.isSelected())
            return true;
        return false;
    }

    public boolean isFormDedSelected() {
        if (jrbFormDed.isSelected())
            return true;
        return false;
    }

    public boolean isFormOutrosSelected() {
        if (jrbFormOutros.isSelected())
            return true;
        return false;
    }

    /**
     * Reflects the button state even while the exam question is hidden, for example after Outra
     * was picked over a saved dedicated-staff answer.
     */
    public boolean isFormDedConcSimSelected() {
        if (jrbFormDedConcSim.isSelected())
            return true;
        return false;
    }

    public boolean isFormDedConcNaoSelected() {
        if (jrbFormDedConcNao.isSelected())
            return true;
        return false;
    }

    /**
     * Returns the field text even when the field is hidden, so callers should check
     * isFormOutrosSelected first.
     */
    public String getFormOutrosEspec() {
        return jtfFormOutrosEspec.getText();
    }

    public String getNorma() {
        return jtfNorma.getText();
    }

    public String getLei() {
        return jtfLei.getText();
    }

    /**
     * Returns the date field's value cast to Date.
     */
    public Date getDataLei() {
        return (Date)jtfDataLei.getFieldValue();
    }

    /**
     * Sim and Não both return false while the hidden None button is selected, as after preparaTela
     * with no saved row.
     */
    public boolean isHouveAlteracaoSimSelected() {
        if (jrbHouveAltSim.isSelected())
            return true;
        return false;
    }

    public boolean isHouveAlteracaoNaoSelected() {
        if (jrbHouveAltNao.isSelected())
            return true;
        return false;
    }

    public String getLeiAlteracao() {
        return jtfNumLeiAlteracao.getText();
    }

    public Date getDataLeiAlteracao() {
        return (Date)jtfDataLeiAlteracao.getFieldValue();
    }

    /**
     * Clears the amending-law number and date whenever Sim is not selected, whether Não or the
     * hidden None button is selected; the visibility of those fields is left unchanged.
     */
    public void consisteCamposLeiSemAlteracao() {
        if (!jrbHouveAltSim.isSelected()) {
            jtfNumLeiAlteracao.setText("");
            jtfDataLeiAlteracao.setText("");
        }
    }

    /**
     * Sim and Não both return false when no answer was loaded or chosen.
     */
    public boolean isPossuiRISimSelected() {
        if (jrbPossuiRISim.isSelected())
            return true;
        return false;
    }

    public boolean isPossuiRINaoSelected() {
        if (jrbPossuiRINao.isSelected())
            return true;
        return false;
    }
}
