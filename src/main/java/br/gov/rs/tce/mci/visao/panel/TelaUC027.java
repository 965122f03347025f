/*
 * Builds the wizard step that signs a submission and reports progress. The visible part is a
 * read-only status text area that other code fills through setStatus and addStatus, while
 * certificate inputs (own PKCS#12 file, password, default-certificate checkbox) are created but
 * hidden. setBindingContext must run first: it sets up the ADF panel binding and only then calls
 * jbInit to build the components. preparaTela clears the status, relabels the wizard's advance
 * button to "Gerar" and posts an instruction, and finalizaTela restores the "Avançar >" label. The
 * chosen certificate is exposed through getPFXPath, getSenhaAcessoCertificado and
 * isCertificadoProprio.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.MciWizardMensagem;
import br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC027;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.filechooser.FileFilter;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TelaUC027 extends JPanel implements JUPanel, MciModelo {
  public static final boolean INFORMA_CERTIFICADO = true;
  /**
   * setBindingContext treats a null getPanel() on this binding as not yet set up, and then
   * replaces this field with the binding returned by setup.
   */
  private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC027UIModel");
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel PnlNort = new JPanel();
  private XYLayout xYLayout1 = new XYLayout();
  private JPanel PnlCenter = new JPanel();
  private JLabel labelInfo1 = new JLabel();
  private JLabel labelInfo2 = new JLabel();
  private JLabel labelInfo3 = new JLabel();
  private JLabel labelInfo4 = new JLabel();
  private JLabel labelInfo5 = new JLabel();
  private JCheckBox certificadoDefault = new JCheckBox ("Utilizar Certificado Padrão fornecido na Instalação do MCI");
  private JPasswordField inputPassword = new JPasswordField();
  private JButton buttonFind = new JButton();
  private JTextField textFieldPath = new JTextField();

  /**
   * Path of the PKCS#12 certificate, set either from the file chooser or from the text in
   * textFieldPath when that field loses focus; null until one of those happens.
   */
  private File _pfxFile;
  private JPanel jPanel1 = new JPanel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Read-only log of the submission generation; setStatus replaces its whole text and addStatus
   * appends one line at a time.
   */
  private JTextArea taStatus = new JTextArea();

  public void jbInit() throws Exception {
    setLayout(borderLayout1);
    setSize(new Dimension(620, 320));
    PnlCenter.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    PnlCenter.setLayout(xYLayout1);
    PnlCenter.setSize(new Dimension(620, 270));
    PnlCenter.setMaximumSize(new Dimension(800, 600));
    labelInfo1.setText("Para assinar sua remessa são necessárias as seguintes informações:");
    labelInfo1.setFont(new Font("Tahoma", Font.BOLD, 11));
    labelInfo2.setText("- Certificado digital da entidade no formato PKCS nº12 (.PFX, .P12).");
    labelInfo3.setText(
                "- Se você não possui este certificado clique no botão \"Ajuda\" para obter informações.");
    labelInfo4.setText("- Arquivo contendo o certificado:");
    certificadoDefault.setSelected(true);
      // The checkbox starts selected, so the path, password and find controls start disabled;
      // these lines mirror the selected branch of certificadoDefault_actionPerformed, so keep both
      // in step when changing which controls depend on the checkbox.
      textFieldPath.setEnabled(false);
      inputPassword.setEnabled(false);
      buttonFind.setEnabled(false);
      inputPassword.setEditable(false);
    buttonFind.setText("Procurar");
    buttonFind.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              btnProcurar_actionPerformed(e);
          }
      });
    labelInfo5.setText("- Senha de acesso ao certificado digital:");
    certificadoDefault.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            certificadoDefault_actionPerformed(e);
        }
    });
    textFieldPath.addFocusListener(new FocusAdapter() {
          public void focusLost(FocusEvent e) {
              textFieldPath_focusLost(e);
          }
      });
    jPanel1.setLayout(borderLayout2);
    jPanel1.setBorder(BorderFactory.createTitledBorder("Situação da geração da remessa"));
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    taStatus.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    taStatus.setEditable(false);
    jScrollPane1.getViewport().add(taStatus, null);
    jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    // XYConstraints take x, y, width and height; the status panel spans 15 to 605 across and 15 to
    // 310 down, covering the area where the hidden certificate controls are placed.
    PnlCenter.add(jPanel1, new XYConstraints(15, 15, 590, 295));
    PnlCenter.add(textFieldPath, new XYConstraints(235, 40, 275, 20));
    PnlCenter.add(labelInfo5, new XYConstraints(35, 65, 205, 20));
    PnlCenter.add(buttonFind, new XYConstraints(520, 40, 85, 25));
    PnlCenter.add(inputPassword, new XYConstraints(235, 65, 275, 20));
    PnlCenter.add(labelInfo4, new XYConstraints(70, 40, 165, 20));
    PnlCenter.add(labelInfo2, new XYConstraints(35, 20, 350, 20));
    PnlCenter.add(labelInfo1, new XYConstraints(30, 0, 405, 20));
    PnlCenter.add(certificadoDefault, new XYConstraints(30, 95, 405, 20));
      
      // Certificate fields stay hidden; only the status area is shown
      labelInfo1.setVisible(false);
      labelInfo2.setVisible(false);
      labelInfo3.setVisible(false);
      labelInfo4.setVisible(false);
      // With the checkbox hidden, the user cannot fire certificadoDefault_actionPerformed, so the
      // input controls keep their initial disabled state.
      certificadoDefault.setVisible(false);
      textFieldPath.setVisible(false);
      inputPassword.setVisible(false);
      buttonFind.setVisible(false);
      labelInfo5.setVisible(false);
      
      add(PnlCenter, BorderLayout.CENTER);
  }
    /**
     * Alternative layout with only a heading label and the status panel, placed lower (y 70,
     * height 225) so the heading fits above it; it reuses the same component fields as jbInit and
     * gives labelInfo1 a different heading.
     */
    private void constroiTelaProvisoria() {

          setLayout(borderLayout1);
          setSize(new Dimension(620, 320));
          PnlCenter.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
          PnlCenter.setLayout(xYLayout1);
          PnlCenter.setSize(new Dimension(620, 270));
          PnlCenter.setMaximumSize(new Dimension(800, 600));
          labelInfo1.setText("Agora será necessário efetuar a Assinatura Digital das Informações:");
          jPanel1.setLayout(borderLayout2);
          jPanel1.setBorder(BorderFactory.createTitledBorder("Situação da geração da remessa"));
          jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
          taStatus.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
          taStatus.setEditable(false);
          jScrollPane1.getViewport().add(taStatus, null);
          jPanel1.add(jScrollPane1, BorderLayout.CENTER);
          PnlCenter.add(jPanel1, new XYConstraints(5, 70, 605, 225));
          PnlCenter.add(labelInfo1, new XYConstraints(15, 20, 405, 20));
          add(PnlCenter, BorderLayout.CENTER);

      }
  /**
   * Main method.
   * @param args String[]
   */
  public static void main(String[] args) {
    // If the system look and feel cannot be set, the stack trace is printed and the default look
    // and feel stays in use.
    try {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception exemp) {
        exemp.printStackTrace();
    }

    // Standalone launcher: JUTestFrame loads DataBindings.cpx and yields a binding context, which
    // is passed straight into setBindingContext to build the panel.
    TelaUC027 panel = new TelaUC027();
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
        // Components are built only after the binding is set up and registered; an exception here
        // is reported through the panel binding, not rethrown, so the panel may be left partly
        // built.
        jbInit();

        // Then make sure to update all components that got their content cleared during jbInit
        panelBinding.refreshControl();
      } catch(Exception ex) {
        // There was some exception so report it
        panelBinding.reportException(ex);
      }
    }
  }

  private void selecionaArquivo() {
      
      JFileChooser fc = new JFileChooser();
      fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
      // Lists only names ending in ".pfx" or ".p12" plus directories, so the user can still move
      // between folders; the match is case-sensitive, so "cert.p12" is listed and "CERT.P12" is
      // not.
      FileFilter ff = new FileFilter() {
          public boolean accept( File file ) {
              boolean ok = false;
              if(file!=null) ok = (file.getName().endsWith(".pfx")||file.getName().endsWith(".p12"));
              if(!ok) ok = file.isDirectory();
              return ok;
          }
          public String getDescription() {
              return "Troca de informações (*.pfx, *.p12)";
          }
      };
      fc.setFileFilter(ff);
      // Cancelling the dialog leaves both _pfxFile and the path field as they were.
      if(fc.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) {
          _pfxFile = fc.getSelectedFile();
          // Writing the absolute path into the field keeps it consistent with _pfxFile, since
          // focus loss on the field rebuilds _pfxFile from this text.
          textFieldPath.setText(_pfxFile.getAbsolutePath());         
      }
          
  } // seleciona arquivo
  private void btnProcurar_actionPerformed(ActionEvent e) {
      selecionaArquivo();
  } // btnProcurar_actionPerformed
  public File getPFXPath() {
      return _pfxFile;
  }
  public char[] getSenhaAcessoCertificado() {
      // While the default checkbox is selected the password field is disabled and not editable, so
      // the user cannot type into it.
      return inputPassword.getPassword();
  }
  public void preparaTela() {
      
      taStatus.setText("");
      // Reaches the wizard controller through the form and page of MciWizardHelper.getInstance();
      // finalizaTela, setBotao and setMensagem walk the same chain.
      MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      control.setaNomeAvancar("Gerar");
      control.exibeBotaoObservacoes(false);
      ActionAvancarUC027 avanca = new ActionAvancarUC027();
      avanca.setFlagAssinatura(1);
      setMensagem("Para efetuar a assinatura digital clique no botão &quot;Gerar&quot;");
      // These controls are made non-interactive regardless of the checkbox state; since the
      // checkbox is hidden, nothing on screen turns them back on.
      textFieldPath.setEditable(false);
      inputPassword.setEnabled(false);
      buttonFind.setEnabled(false);
      
  } // prepara tela
    
  /**
   * Puts the advance button label back to "Avançar >" after preparaTela changed it to "Gerar"; the
   * observations button stays hidden.
   */
  public final void finalizaTela() {
      MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      control.setaNomeAvancar("Avançar >");
      control.exibeBotaoObservacoes(false); 

  } // finaliza tela

  /**
   * Always returns true; nothing on this screen is checked before moving on.
   */
  public boolean validaTela() {
    return true;
  }
  public void setStatus(String status){
      // Replaces the whole log; use addStatus to keep earlier lines.
      taStatus.setText(status);
      
  }
  /**
   * Appends one line and moves the caret to the end of the document, which scrolls the area so the
   * newest line stays visible.
   */
  public void addStatus(String status){
      taStatus.append(status+"\n");
      taStatus.setCaretPosition(taStatus.getDocument().getLength());
  }
  /**
   * Relabels the wizard's advance button through the same controller chain used in preparaTela.
   */
  public void setBotao(String txt) {
      MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
      control.setaNomeAvancar(txt);
  }
  public void setMensagem(String msg) {
      MciWizardMensagem mensagem = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardMensagem();
      mensagem.setLabelMensagem(msg);
      
  }

    private void textFieldPath_focusLost(FocusEvent e) {
        // Overwrites any file picked in the dialog with the typed text, so a path edited by hand
        // takes effect once the field loses focus.
        _pfxFile = new File(textFieldPath.getText());
    }

    private void certificadoDefault_actionPerformed(ActionEvent e) {
        // Selected means the default certificate, so the path, password and find controls are
        // disabled; cleared enables them so an own certificate can be given.
        if (certificadoDefault.isSelected()) {
            textFieldPath.setEnabled(false);
            inputPassword.setEnabled(false);
            inputPassword.setEditable(false);
            buttonFind.setEnabled(false);
        } else {
            textFieldPath.setEnabled(true);
            inputPassword.setEnabled(true);
            inputPassword.setEditable(true);
            buttonFind.setEnabled(true);
        }
    }
    public boolean isCertificadoProprio() {
        // True only when the default-certificate checkbox is cleared; because it starts selected
        // and is hidden, this returns false unless code changes the selection.
        return !certificadoDefault.isSelected();
    }
    
}
