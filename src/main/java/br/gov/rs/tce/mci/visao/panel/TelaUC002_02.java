/*
 * Swing wizard page for the members of the Controle Interno. It lists the rows of
 * CadcontinternoView in a read-only table and edits them through the fields and buttons below the
 * table. setBindingContext sets up the panel binding and builds the layout once; the wizard then
 * calls preparaTela each time the page is shown. preparaTela loads the formation combo before the
 * table, because the table turns formation codes into descriptions through combo indexes. Table
 * rows and codigosIntegrantes stay aligned by index, and every include, alter or exclude rewrites
 * the view and then reloads both.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC002_02;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Página dos integrantes do Controle Interno (CadcontinternoView). As inclusões, alterações e
 * exclusões vão para a view e ficam pendentes na transação até ActionAvancarUC002_02 gravar.
 */
public class TelaUC002_02 extends JPanel implements JUPanel, MciModelo {
    /**
     * Shown by validaTela when ActionAvancarUC002_02 counts any member without a formation.
     */
    private static final String UC002_20 = "Para todos integrantes deve ser informado o campo 'formação'";
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC002_02UIModel");
    private JLabel jlIntegrantes = new JLabel();
    /**
     * Cells are never editable, so a row can change only through the fields and the Incluir,
     * Alterar and Excluir buttons.
     */
    private DefaultTableModel modeloIntegrantes = new DefaultTableModel(new Object[] { "CPF", "Nome", "Formação", "Responsável" }, 0) {
            public boolean isCellEditable(int linha, int coluna) {
                return false;
            }
        };
    private JTable jtIntegrantes = new JTable(modeloIntegrantes);
    private JScrollPane jspIntegrantes = new JScrollPane();
    private JLabel jlCpf = new JLabel();
    private JTextField jtfCpf = new JTextField();
    private JLabel jlNome = new JLabel();
    private JTextField jtfNome = new JTextField();
    private JLabel jlFormacao = new JLabel();
    private JComboBox jcbFormacao = new JComboBox();
    private JLabel jlResponsavel = new JLabel();
    private JRadioButton jrbResponsavelSim = new JRadioButton();
    private JRadioButton jrbResponsavelNao = new JRadioButton();
    private ButtonGroup bgResponsavel = new ButtonGroup();
    private JButton jbIncluir = new JButton();
    private JButton jbAlterar = new JButton();
    private JButton jbExcluir = new JButton();
    /** CdIntegrante de cada linha da tabela, na mesma ordem. */
    private Vector codigosIntegrantes = new Vector();
    /** CdFormacao de cada item do combo; o primeiro (0) é "não informada". */
    private Vector codigosFormacao = new Vector();
    /** CPF do último integrante incluído ou alterado. */
    private String cpfParam = "";

    public TelaUC002_02() {
    }

    /**
     * Uses a null layout, so every component is placed by its own bounds inside the fixed 620x320
     * area. After the components are added, the CPF and Nome documents get DocumentSizeFilter
     * instances with 11 and 100.
     */
    public void jbInit() throws Exception {
        setLayout(null);
        setSize(new Dimension(620, 320));
        setPreferredSize(new Dimension(620, 320));
        setMaximumSize(new Dimension(620, 320));
        setMinimumSize(new Dimension(620, 320));
        jlIntegrantes.setText("Integrantes do Sistema de Controle Interno:");
        jlIntegrantes.setBounds(new Rectangle(25, 5, 300, 15));
        jlIntegrantes.setFont(new Font("Tahoma", Font.BOLD, 11));
        jtIntegrantes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Every selection change, including the clearing done by limpaCampos, goes to
        // jtIntegrantes_valueChanged, which enables the buttons and fills the fields.
        jtIntegrantes.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    jtIntegrantes_valueChanged(e);
                }
            });
        jspIntegrantes.getViewport().add(jtIntegrantes, null);
        jspIntegrantes.setBounds(new Rectangle(25, 25, 570, 150));
        jlCpf.setText("CPF:");
        jlCpf.setBounds(new Rectangle(25, 190, 35, 15));
        jtfCpf.setBounds(new Rectangle(60, 187, 100, 20));
        jlNome.setText("Nome:");
        jlNome.setBounds(new Rectangle(175, 190, 45, 15));
        jtfNome.setBounds(new Rectangle(225, 187, 370, 20));
        jlFormacao.setText("Formação:");
        jlFormacao.setBounds(new Rectangle(25, 222, 80, 15));
        jcbFormacao.setBounds(new Rectangle(105, 219, 190, 20));
        jlResponsavel.setText("Responsável:");
        jlResponsavel.setBounds(new Rectangle(315, 222, 100, 15));
        jrbResponsavelSim.setText("Sim");
        jrbResponsavelSim.setBounds(new Rectangle(415, 219, 55, 20));
        jrbResponsavelNao.setText("Não");
        jrbResponsavelNao.setBounds(new Rectangle(470, 219, 60, 20));
        // The default "Não" is the same state that limpaCampos restores.
        jrbResponsavelNao.setSelected(true);
        bgResponsavel.add(jrbResponsavelSim);
        bgResponsavel.add(jrbResponsavelNao);
        jbIncluir.setText("Incluir");
        jbIncluir.setBounds(new Rectangle(25, 260, 90, 25));
        jbIncluir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jbIncluir_actionPerformed(e);
                }
            });
        jbAlterar.setText("Alterar");
        jbAlterar.setBounds(new Rectangle(125, 260, 90, 25));
        // Alterar and Excluir start disabled because both act on the selected table row; the
        // selection listener enables them.
        jbAlterar.setEnabled(false);
        jbAlterar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jbAlterar_actionPerformed(e);
                }
            });
        jbExcluir.setText("Excluir");
        jbExcluir.setBounds(new Rectangle(225, 260, 90, 25));
        jbExcluir.setEnabled(false);
        jbExcluir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    jbExcluir_actionPerformed(e);
                }
            });
        add(jlIntegrantes, null);
        add(jspIntegrantes, null);
        add(jlCpf, null);
        add(jtfCpf, null);
        add(jlNome, null);
        add(jtfNome, null);
        add(jlFormacao, null);
        add(jcbFormacao, null);
        add(jlResponsavel, null);
        add(jrbResponsavelSim, null);
        add(jrbResponsavelNao, null);
        add(jbIncluir, null);
        add(jbAlterar, null);
        add(jbExcluir, null);
        ((AbstractDocument)jtfCpf.getDocument()).setDocumentFilter(new DocumentSizeFilter(11));
        ((AbstractDocument)jtfNome.getDocument()).setDocumentFilter(new DocumentSizeFilter(100));
    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * The null-panel check makes setup, registration and jbInit run only on the first call. jbInit
     * runs after setup, and any exception it throws goes to reportException.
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

    private ServicoMCI getServicoMCI() {
        DCDataControl dc = panelBinding.getBindingContext().findDataControl("ServicoMCIDataControl");
        return (ServicoMCI)dc.getDataProvider();
    }

    /* Inicio Wizard */
    public void preparaTela() {
        // preparaTela and finalizaTela both show the Observações button on the shared wizard
        // control bar.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        ServicoMCI ser = getServicoMCI();

//        Carrega as formações; o código 0 indica formação não informada
        jcbFormacao.removeAllItems();
        // The combo and codigosFormacao are cleared together so that combo index i always maps to
        // codigosFormacao.get(i).
        codigosFormacao.clear();
        jcbFormacao.addItem("Não informada");
        // Index 0 pairs "Não informada" with code 0. For example, the second row of FormacaoView
        // lands at index 2 in both lists.
        codigosFormacao.add(new Integer(0));
        ViewObject vo = ser.findViewObject("FormacaoView");
        vo.executeQuery();
        vo.first();
        // first() followed by previous() puts the cursor before the first row, so the hasNext/next
        // loop also visits the first row.
        vo.previous();
        while (vo.hasNext()) {
            Row r = vo.next();
            jcbFormacao.addItem(r.getAttribute("Descricao"));
            codigosFormacao.add(r.getAttribute("CdFormacao"));
        }
        // Must come after the combo is filled, since carregaIntegrantes reads descriptions from
        // jcbFormacao by index.
        carregaIntegrantes();
        // Leaves the page with no selection and empty fields, so Alterar and Excluir stay disabled
        // when the page opens.
        limpaCampos();

        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC002_02");
    }

    /**
     * Ao sair da página o botão "Observações" continua exibido, como no preparaTela.
     */
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);
    }

    /**
     * Recusa o avanço enquanto algum integrante estiver sem formação informada.
     */
    public boolean validaTela() {
        // The count comes from the binding context, so it covers the rows in the view model,
        // including pending edits.
        if (new ActionAvancarUC002_02().getNroIntegrantesSemFormacaoInformada(panelBinding.getBindingContext()) > 0) {
            exibeWarning(UC002_20);
            return false;
        }
        return true;
    }

    public void exibeWarning(String mensagem) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Returns the CPF last written by gravaCampos, or "" if no include or alter has happened yet.
     */
    public String getCpfParam() {
        return cpfParam;
    }
    /* fim Wizard*/

    /**
     * Relê a view e preenche a tabela, guardando o CdIntegrante de cada linha.
     */
    private void carregaIntegrantes() {
        ViewObject vo = getServicoMCI().findViewObject("CadcontinternoView");
        vo.executeQuery();
        // The row count is reset and codigosIntegrantes is cleared before the loop, which keeps
        // both filled in the same order.
        modeloIntegrantes.setRowCount(0);
        codigosIntegrantes.clear();
        vo.first();
        vo.previous();
        while (vo.hasNext()) {
            Row r = vo.next();
            // indexOf compares with equals against the stored codes. i > 0 gives the description
            // at that index. i == 0 (code 0) and i == -1 (a code not in the list) both show "Não
            // informada".
            int i = codigosFormacao.indexOf(r.getAttribute("Formacao"));
            modeloIntegrantes.addRow(new Object[] { r.getAttribute("Cpf"), r.getAttribute("Nome"),
                                                    i > 0 ? jcbFormacao.getItemAt(i) : "Não informada",
                                                    "S".equals(r.getAttribute("Ehresp")) ? "Sim" : "Não" });
            codigosIntegrantes.add(r.getAttribute("CdIntegrante"));
        }
    }

    /**
     * Torna corrente a linha da view do integrante selecionado na tabela.
     */
    private Row posicionaIntegrante(ViewObject vo) {
        // Needs a selected row. The buttons that call this method are enabled only while the table
        // has a selection.
        Object codigo = codigosIntegrantes.get(jtIntegrantes.getSelectedRow());
        vo.first();
        vo.previous();
        while (vo.hasNext()) {
            Row r = vo.next();
            if (codigo.equals(r.getAttribute("CdIntegrante"))) {
                // The loop leaves this row as the view's current row, which
                // jbExcluir_actionPerformed relies on.
                return r;
            }
        }
        // Reached when no view row carries the code stored for the selected table line.
        return null;
    }

    private void gravaCampos(Row r) {
        r.setAttribute("Cpf", jtfCpf.getText());
        r.setAttribute("Nome", jtfNome.getText());
        // Maps the combo index back to its code, so "Não informada" writes 0.
        r.setAttribute("Formacao", codigosFormacao.get(jcbFormacao.getSelectedIndex()));
        r.setAttribute("Ehresp", jrbResponsavelSim.isSelected() ? "S" : "N");
        // Updated on every include and alter, whether or not the view accepts the values.
        cpfParam = jtfCpf.getText();
    }

    private void limpaCampos() {
        // Clearing the selection fires the listener with row -1, which disables Alterar and
        // Excluir again after each edit.
        jtIntegrantes.clearSelection();
        jtfCpf.setText("");
        jtfNome.setText("");
        jcbFormacao.setSelectedIndex(0);
        jrbResponsavelNao.setSelected(true);
    }

    private void jbIncluir_actionPerformed(ActionEvent e) {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(panelBinding.getBindingContext());
        ViewObject vo = getServicoMCI().findViewObject("CadcontinternoView");
        Row r = vo.createRow();
        // Ties the new member to the entity of the current remessa before the user's field values
        // are copied in.
        r.setAttribute("CdEntidade", remessa.getCdEntidade());
        gravaCampos(r);
        vo.insertRow(r);
        carregaIntegrantes();
        limpaCampos();
    }

    private void jbAlterar_actionPerformed(ActionEvent e) {
        // Writes the field values onto the view row found for the selected table line, then
        // rebuilds the table.
        gravaCampos(posicionaIntegrante(getServicoMCI().findViewObject("CadcontinternoView")));
        carregaIntegrantes();
        limpaCampos();
    }

    private void jbExcluir_actionPerformed(ActionEvent e) {
        ViewObject vo = getServicoMCI().findViewObject("CadcontinternoView");
        // The returned row is not used. The call only moves the view's current row so that
        // removeCurrentRow deletes the selected member.
        posicionaIntegrante(vo);
        vo.removeCurrentRow();
        carregaIntegrantes();
        limpaCampos();
    }

    /**
     * A linha escolhida na tabela passa para os campos, onde pode ser alterada.
     */
    private void jtIntegrantes_valueChanged(ListSelectionEvent e) {
        int linha = jtIntegrantes.getSelectedRow();
        jbAlterar.setEnabled(linha >= 0);
        jbExcluir.setEnabled(linha >= 0);
        if (linha >= 0) {
            jtfCpf.setText((String)modeloIntegrantes.getValueAt(linha, 0));
            jtfNome.setText((String)modeloIntegrantes.getValueAt(linha, 1));
            // The table holds descriptions, so the combo is selected by item; "Não informada"
            // selects index 0.
            jcbFormacao.setSelectedItem(modeloIntegrantes.getValueAt(linha, 2));
            // Any label other than "Sim" selects the "Não" button.
            if ("Sim".equals(modeloIntegrantes.getValueAt(linha, 3))) {
                jrbResponsavelSim.setSelected(true);
            } else {
                jrbResponsavelNao.setSelected(true);
            }
        }
    }
}
