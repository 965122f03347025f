/*
 * Modal dialog where the user types a justification for changes made in a wizard spreadsheet, with
 * the text shared through the static fields of Observacoes. The constructor builds the components,
 * caps the text at 4000 characters, takes the title from Observacoes.tipoPlanilha, preloads
 * Observacoes.observacoes and then shows itself. Because the dialog is modal, the constructor
 * returns only after the dialog closes. Pressing the button copies the text into this object and
 * back into Observacoes.observacoes before closing, so callers read getJustificativa and
 * isSalvaJustificativa once construction has finished.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.AbstractDocument;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * Popup para justificativa de alterações efetuadas em telas do wizard.
 */
public class PopUpJustificativas extends JDialog {
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel jPanel1 = new JPanel();
  private XYLayout xYLayout1 = new XYLayout();
  private JPanel jPanel2 = new JPanel();
  private JButton btnSalvarFechar = new JButton();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private JTextPane txtPnlJustificativa = new JTextPane();
  /**
   * Stays "" unless the save button is pressed, so closing the window any other way leaves the
   * getter returning an empty string.
   */
  private String justificativa = "";
  /**
   * Reset to false whenever text is loaded and set to true only by the save button, which tells
   * the caller whether the user confirmed.
   */
  private boolean salvaJustificativa;
  private String mensagem = "";
  private String tituloTela;
  private String textoTela;
  private Observacoes obs;
  /**
   * Construtor do popup modal, vinculado à janela informada.
   */
  public PopUpJustificativas(Frame parent) {
    // The true argument makes the dialog modal, so the show() call at the end of jbInit blocks the
    // constructor until dispose() runs.
    super(parent, "Justificativa", true);
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * Método para iniciar componentes.
   */
  private void jbInit() throws Exception {
    this.setSize(new Dimension(400, 300));
    this.getContentPane().setLayout(borderLayout1);
    this.setTitle("Justifica Alterações da Planilha Selecionada");
    jPanel1.setLayout(xYLayout1);
    btnSalvarFechar.setText("Salvar e Fechar");
    btnSalvarFechar.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnSalvarFechar_actionPerformed(e);
        }
      });
    jScrollPane1.getViewport().add(txtPnlJustificativa, null);
    jPanel1.add(jScrollPane1, new XYConstraints(10, 10, 375, 225));
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel2.add(btnSalvarFechar, null);
    this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    
    // A null argument centers the dialog on the screen rather than on the parent frame.
    setLocationRelativeTo(null);
    // The filter is installed before the text is loaded at the setJustificativa step, so the
    // preloaded Observacoes text passes through the same size limit, because setText on an
    // AbstractDocument goes through its DocumentFilter.
    this.preparaTamanhoCampos();    
    
    // This replaces the fixed title set earlier. An unrecognised or null code makes this call
    // throw, and the constructor's catch only prints it, so the dialog is never shown.
    this.setTitle(this.getTituloJanela(Observacoes.tipoPlanilha));
    this.setJustificativa(Observacoes.observacoes);    
    // Runs the overridden show(). At this point mensagem is still "", so the information box
    // appears only if setMensagem is called and show() is invoked again later.
    this.show();
  }
  /**
   * Método main apenas para simular popup. 
   * Não deve ser executado.
   */
  public static void main(String[] args) {
    // With a null parent the dialog still blocks here until it is closed.
    new PopUpJustificativas(null);
  }
  
  /**
   * Método de execução do botão/action Salvar
   */
  private void btnSalvarFechar_actionPerformed(ActionEvent e) {
    TelaUC005 telaObservacoes=new TelaUC005();
    // Selecting everything and reading the selection yields the whole text. For an empty pane
    // getSelectedText returns null, which the else branch turns into "".
    txtPnlJustificativa.selectAll();
    if(txtPnlJustificativa.getSelectedText() != null){
      justificativa = txtPnlJustificativa.getSelectedText();
    } else {
      justificativa = "";
    }
    // Clears the pane after its text has been captured.
    txtPnlJustificativa.setText("");
    salvaJustificativa = true;
    // Writing the static field means the next dialog built preloads this same text.
    Observacoes.observacoes = justificativa;
    dispose();
  }
  /**
   * Método para retornar a justificativa digitada.
   */
  public String getJustificativa() {
    return justificativa;
  }
  /**
   * Método de recebimento de justificativa.
   */
  public void setJustificativa(String texto) {
    // The text goes through the 4000-character document filter.
    txtPnlJustificativa.setText(texto);
    salvaJustificativa = false;
  }
  /**
   * Método para definir o tamanho dos campos.
   */
  private void preparaTamanhoCampos() {
    // Maximum length of the justification accepted by the document filter.
    int MAX_CHARACTERS_JUSTIFICATIVA = 4000;
    ((AbstractDocument)txtPnlJustificativa.getDocument()).setDocumentFilter(new DocumentSizeFilter(MAX_CHARACTERS_JUSTIFICATIVA));
  }
  /**
   * Método para informar se a justificativa foi salva.
   */  
  public boolean isSalvaJustificativa() {
    return salvaJustificativa;
  }
  /**
   * Método exibir mensagem em uma popup de aviso ao usuário.
   */
  public void mostraMensagem(){
    JOptionPane.showMessageDialog(this,  
                                  mensagem,  
                                  "Informação",
                                  JOptionPane.INFORMATION_MESSAGE);  
  }
  /**
   * Método para receber a mensagem que será exibida na popup.
   */
  public void setMensagem(String msg){
    this.mensagem = msg;
  }
  /**
   * Método para tratar quando a mensagem for enviada por uma 
   * página que chamou o popup.
   */
  @Override
  public void show() {
    // Both null and empty messages are skipped, so no blank information box is shown.
    if((mensagem != null) && (!"".equals(mensagem))) {
      mostraMensagem();
    }
    // The information box is modal, so it is closed before the dialog itself appears.
    super.show();
  }
  /**
   * Método para retornar nome da página que está chamando popup
   */ 
  public String getTituloTela() {
    return tituloTela;
  }
  /**
   * Método para definir nome da página que está chamando popup
   */     
  public void setTituloTela(String tituloTela) {
    this.tituloTela = tituloTela;
  }
  /**
   * Método para retornar texto descritivo da tela 
   * que está chamando popup
   */  
  public String getTextoTela() {
    return textoTela;
  }
  /**
   * Método para definir texto descritivo da tela 
   * que está chamando popup
   */     
  public void setTextoTela(String textoTela) {
    this.textoTela = textoTela;
  }
  /**
   * Método para definir o título da tela 
   */ 
  public String getTituloJanela(String tipo) {
    // Codes are compared ignoring case, so "uc005" also matches. The numbers in the titles do not
    // follow the code order, for example UC032 gives "20 - ..." while UC024 gives "21 - ...". A
    // null tipo throws NullPointerException here.
    if (tipo.equalsIgnoreCase("UC002_02")) {
      return "Cadastro do Sistema de Controle Interno";
    } else if (tipo.equalsIgnoreCase("UC005")) {
      return "1 - Audiência Pública";
    } else if (tipo.equalsIgnoreCase("UC018")) {
      return "14 - Ident. Ben. de Pagamentos de Sent. Judiciais";
    } else if (tipo.equalsIgnoreCase("UC007")) {
      return "2 - Lei de Diretrizes Orçamentárias - LDO";
    } else if (tipo.equalsIgnoreCase("UC021")) {
      return "17 -  Publicação do Relatório de Gestão Fiscal";
    } else if (tipo.equalsIgnoreCase("UC012")) {
      return "8 - Limitação de Empenho e Movimentação Finaceira";
    } else if (tipo.equalsIgnoreCase("UC008")) {
      return "3 - Anexo de Metas Fiscais";
    } else if (tipo.equalsIgnoreCase("UC009")) {
      return "4 - Anexo de Riscos Fiscais";
    } else if (tipo.equalsIgnoreCase("UC013")) {
      return "9 - Operações de Crédito";
    } else if (tipo.equalsIgnoreCase("UC006")) {
      return "5 - Disp. dos Estudos e Est. das Receitas";
    } else if (tipo.equalsIgnoreCase("UC010")) {
      return "6 - Cronograma Mensal de Desembolso";
    } else if (tipo.equalsIgnoreCase("UC011")) {
      return "7 - Metas Bimestrais de Arrecadação";
    } else if (tipo.equalsIgnoreCase("UC014")) {
      return "10 - Dívida Consolidada Líquida";
    } else if (tipo.equalsIgnoreCase("UC015")) {
      return "11 - Aplicação da receita de Alienação de Bens";
    } else if (tipo.equalsIgnoreCase("UC016")) {
      return "12 - Consolidação das Contas";
    } else if (tipo.equalsIgnoreCase("UC017")) {
      return "13 - Correta Utilização dos Recursos Vinculados";
    } else if (tipo.equalsIgnoreCase("UC019")) {
      return "15 - Renúncia de Receita";
    } else if (tipo.equalsIgnoreCase("UC020")) {
      return "16 - Publicação do Rel. Res. Execução Orçamentária";
    } else if (tipo.equalsIgnoreCase("UC022")) {
      return "18 - Despesa com Pessoal";
    } else if (tipo.equalsIgnoreCase("UC023")) {
      return "19 - Instituição, Previsão e Efetiva Arrec. de Tributos";
    } else if (tipo.equalsIgnoreCase("UC024")) {
      return "21 - Restos a Pagar - Últimos 8 meses de mandato";
    } else if (tipo.equalsIgnoreCase("UC025")) {
      return "22 - Equilíbrio Financeiro";
    } else if (tipo.equalsIgnoreCase("UC032")) {
      return "20 - Gastos Totais do Legislativo";
    } else if (tipo.equalsIgnoreCase("UC040")) {
      return "23 - Informações sobre Inativos e Pensionistas";
    } else if (tipo.equalsIgnoreCase("UC041")) {
      return "24 – Contribuição para Custeio de Despesas de Outros Entes da Federação";
    } else if (tipo.equalsIgnoreCase("UC042")) {
      return "25 - Informações referentes à LC nº 131/2009";
    } else if (tipo.equalsIgnoreCase("UC045")) {
      return "26 - Sistema de controle de custos";
    }
        
    // Any code not listed above ends here. When called from jbInit, this exception is caught by
    // the constructor and the dialog is never displayed.
    throw new IllegalArgumentException("PopUpJustificativas: código de tela não cadastrado");
      
  }
}
