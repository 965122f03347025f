package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;
import oracle.jdeveloper.layout.XYLayout;

/**
 * A class TelaApresentacao
 * Descrição
 * Tela inicial do Wizard. 
 * Aqui são definidas as configurações da tela inicial.
 * Documentação do caso de uso: UC001 - Funcionalidade de Apresentação Inicial
 */
public class TelaApresentacao extends JPanel implements MciModelo {
  private JPanel panelCentro;
  private JPanel panelSul;
  private final XYLayout xYLayout1 = new XYLayout();
  
  // Rótulos da apresentação inicial (UC001)
  private final JLabel jLabel1 = new JLabel();
  private final JLabel jLabel2 = new JLabel();
  private final JLabel jLabel3 = new JLabel();
  private final JLabel jLabel4 = new JLabel();
  private final JLabel jLabel5 = new JLabel();
  private final JLabel jLabel6 = new JLabel();
  
  private final BorderLayout borderLayout1 = new BorderLayout();
  private BindingContext _bindingContext;
  

  /**
   * Strings das mensagens de apresentação inicial
   */
  private static final String UC001_01 = "Bem-vindo ao Programa Gerador da Manifestação";
  private static final String UC001_02 = "Conclusiva do Controle Interno";
  private static final String UC001_03 = "Suas Funcionalidades são:";
  private static final String UC001_04 = "* Geração da Remessa a ser enviada ao TCERS";
  private static final String UC001_05 = "* Emissão do relatório da Manifestação Conclusiva";
  private static final String UC001_06 = "  do Controle Interno";
  
  /** 
   * A construtor TelaApresentacao
   */
  public TelaApresentacao() {
    // This BorderLayout is replaced by borderLayout1 in jbInit.
    super(new BorderLayout());
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setBackground(Color.white);
    this.setLayout(borderLayout1);
    this.setSize(new Dimension(374, 363));
    this.add(constroePanelSul(), BorderLayout.SOUTH);
    this.add(constroePanelCentro(), BorderLayout.CENTER);
  }



  /**
   * A method constroePanelCentro 
   * monta painel central com as definições da tela Inicial
   * @return javax.swing.JPanel
   */
  private JPanel constroePanelCentro() {
    panelCentro = new JPanel();
    // Null layout, so each label sits exactly at its setBounds position. The two title lines are
    // at y 30 and 50, and the list lines are 30 pixels apart from y 125 to 215.
    panelCentro.setLayout(null);
    panelCentro.setBackground(Color.white);
    
    jLabel1.setText(UC001_01);
    jLabel1.setFont(new Font("Tahoma", Font.BOLD, 14));
    jLabel1.setBounds(new Rectangle(15, 30, 355, 15));
    
    jLabel2.setText(UC001_02);
    jLabel2.setFont(new Font("Tahoma", Font.BOLD, 14));
    jLabel2.setBounds(new Rectangle(15, 50, 355, 15));
    
    jLabel3.setText(UC001_03);
    jLabel3.setFont(new Font("Tahoma", Font.PLAIN, 12));
    jLabel3.setBounds(new Rectangle(30, 125, 185, 15));
    
    jLabel4.setText(UC001_04);
    jLabel4.setFont(new Font("Tahoma", Font.PLAIN, 12));
    jLabel4.setBounds(new Rectangle(45, 155, 280, 15));
    
    jLabel5.setText(UC001_05);
    jLabel5.setFont(new Font("Tahoma", Font.PLAIN, 12));
    jLabel5.setBounds(new Rectangle(45, 185, 320, 15));
    
    // The leading spaces make this line read as a continuation of the item above it.
    jLabel6.setText(UC001_06);
    jLabel6.setFont(new Font("Tahoma", Font.PLAIN, 12));
    jLabel6.setBounds(new Rectangle(45, 215, 315, 15));
    
    // Added in reverse order. The labels do not overlap, so the order has no visible effect.
    panelCentro.add(jLabel6 ,  null);
    panelCentro.add(jLabel5 ,  null); 
    panelCentro.add(jLabel4 ,  null); 
    panelCentro.add(jLabel3 ,  null); 
    panelCentro.add(jLabel2 ,  null); 
    panelCentro.add(jLabel1 ,  null); 

    return panelCentro;
  }
  /**
   * A method constroePanelSul 
   * monta painel inferior com as definições da tela Inicial
   * @return javax.swing.JPanel
   */
  private JPanel constroePanelSul() {
    panelSul = new JPanel();
    // Empty black strip along the bottom edge.
    panelSul.setBackground(Color.black);
    panelSul.setLayout(xYLayout1);
    return panelSul;
  }



  /**
   * Método para ocultar o botão "Observações" na tela inicial
   */
  public void preparaTela() {
    // Must be paired with finalizaTela, which shows the button again when the page is left.
    MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(false);

  } 
  /**
   * Método implementado da interface.
   */
  public void setBindingContext(BindingContext bindCtx) {
    _bindingContext = bindCtx;
  }
  /**
   * Método para voltar a exibir o botão "Observações"
   * ao sair da tela inicial
   */
  public final void finalizaTela() {
    MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
    control.exibeBotaoObservacoes(true);
  } 

  /**
   * Método implementado da interface.
   */ 
  public boolean validaTela() {
    // This page has no input, so it always passes.
    return true;
  }

}
