package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * A class TelaFinalizacao Descrição: Tela final do Wizard.
 * Aqui são definidas as configurações da tela final.
 */
public class TelaFinalizacao extends JPanel implements MciModelo {
  private JPanel panelCentro;
  private JLabel lbTexto1 = new JLabel();
  private XYLayout xYLayout1 = new XYLayout();

  /**
   * A construtor TelaFinalizacao 
   */
  public TelaFinalizacao() {
    // The BorderLayout given here is replaced by xYLayout1 in jbInit.
    super(new BorderLayout());
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setBackground(Color.white);
    this.setLayout(xYLayout1);
    lbTexto1.setText("O procedimento foi concluído com sucesso!");
    lbTexto1.setFont(new Font("Tahoma", Font.BOLD, 11));
    lbTexto1.setPreferredSize(new Dimension(250, 20));
    // Fixed area of 394x364 in which the XY constraints are placed.
    xYLayout1.setWidth(394);
    xYLayout1.setHeight(364);
    // Width and height match the preferred size set above.
    this.add(lbTexto1, new XYConstraints(90, 100, 250, 20));

  }

  /**
   * Método para desabilitar e habilitar os botões 
   * "Avançar" e "Voltar" em tela de finalização
   */
  public void preparaTela() {
    MciWizardControle control = MciWizardHelper.getInstance().getForm()
        .getPagina().getMciWizardControle();

    // Last page, so forward is disabled and only going back is allowed. Each change is followed by
    // a repaint.
    control.habilitaBotaoAvancar(false);
    control.repaintAvancar();
    control.habilitaBotaoVoltar(true);
    control.repaintVoltar();
  }

  /**
   * Método implementado da interface.
   */
  public void setBindingContext(BindingContext bindCtx) {
  }

  /**
   * Método para habilitar botão Avançar em TELA DE FINALIZAÇÃO.
   */
  public final void finalizaTela() {
    MciWizardControle control = MciWizardHelper.getInstance().getForm()
        .getPagina().getMciWizardControle();

    // Undoes the disable from preparaTela. Voltar was left enabled, so only Avançar needs
    // restoring.
    control.habilitaBotaoAvancar(true);
    control.repaintAvancar();
  }

  /**
   * Método implementado da interface.
   */
  public boolean validaTela() {
    // No input to check, so it always passes.
    return true;
  }

}
