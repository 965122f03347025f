package br.gov.rs.tce.mci.visao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Faixa superior do wizard com a mensagem da tela corrente.
 */
public class MciWizardMensagem extends JPanel {
    private JLabel lbMensagem = new JLabel();

    public MciWizardMensagem() {
        super(new BorderLayout());
        setBackground(Color.white);
        setPreferredSize(new Dimension(620, 40));
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.gray));
        lbMensagem.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 15));
        add(lbMensagem, BorderLayout.CENTER);
    }

    /**
     * O texto é html (as telas usam entidades como &quot;).
     */
    public void setLabelMensagem(String msg) {
        lbMensagem.setText("<html>" + msg + "</html>");
    }
}
