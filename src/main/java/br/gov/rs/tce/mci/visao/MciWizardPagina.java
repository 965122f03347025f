package br.gov.rs.tce.mci.visao;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Área do wizard: a mensagem no alto, as telas (uma por vez) no centro e os botões embaixo.
 */
public class MciWizardPagina extends JPanel {
    private MciWizardMensagem mensagem = new MciWizardMensagem();
    private MciWizardControle controle;
    private CardLayout cardLayout = new CardLayout();
    private JPanel panelTelas = new JPanel(cardLayout);

    public MciWizardPagina(MciWizardForm form) {
        super(new BorderLayout());
        controle = new MciWizardControle(form);
        // As telas são de 620x320 com posições fixas.
        panelTelas.setPreferredSize(new Dimension(620, 320));
        add(mensagem, BorderLayout.NORTH);
        add(panelTelas, BorderLayout.CENTER);
        add(controle, BorderLayout.SOUTH);
    }

    public MciWizardControle getMciWizardControle() {
        return controle;
    }

    public MciWizardMensagem getMciWizardMensagem() {
        return mensagem;
    }

    void adicionaTela(JPanel tela, String nome) {
        panelTelas.add(tela, nome);
    }

    void exibeTela(String nome) {
        cardLayout.show(panelTelas, nome);
    }
}
