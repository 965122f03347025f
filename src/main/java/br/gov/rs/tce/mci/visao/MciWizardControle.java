/*
 * Right-aligned button bar for the wizard. Voltar and Avançar hand control to the shared
 * MciWizardForm through volta and avanca. Observações opens a modal justification popup and stores
 * the text at once if the user saved it. The form changes the bar through the show, enable,
 * repaint and label methods.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.panel.PopUpJustificativas;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;

/**
 * Barra de botões do wizard: Observações, Voltar e Avançar.
 */
public class MciWizardControle extends JPanel {
    /**
     * The wizard this bar controls; the listeners and the observation handler all act on it.
     */
    private MciWizardForm form;
    private JButton btnObservacoes = new JButton("Observações");
    private JButton btnVoltar = new JButton("< Voltar");
    private JButton btnAvancar = new JButton("Avançar >");

    public MciWizardControle(MciWizardForm form) {
        // Right alignment with a 10-pixel horizontal and 8-pixel vertical gap between buttons.
        super(new FlowLayout(FlowLayout.RIGHT, 10, 8));
        this.form = form;
        setBorder(BorderFactory.createEtchedBorder());
        btnObservacoes.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnObservacoes_actionPerformed(e);
                }
            });
        btnVoltar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The qualified outer reference is needed because the listener is an anonymous
                    // inner class.
                    MciWizardControle.this.form.volta();
                }
            });
        btnAvancar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    MciWizardControle.this.form.avanca();
                }
            });
        // The order of these add calls is the left-to-right order of the buttons.
        add(btnObservacoes);
        add(btnVoltar);
        add(btnAvancar);
    }

    /**
     * Hides the button entirely, unlike the two enable methods, which only gray a button out.
     */
    public void exibeBotaoObservacoes(boolean exibe) {
        btnObservacoes.setVisible(exibe);
    }

    public void habilitaBotaoAvancar(boolean habilita) {
        btnAvancar.setEnabled(habilita);
    }

    public void habilitaBotaoVoltar(boolean habilita) {
        btnVoltar.setEnabled(habilita);
    }

    public void repaintAvancar() {
        btnAvancar.repaint();
    }

    public void repaintVoltar() {
        btnVoltar.repaint();
    }

    /**
     * Lets the form relabel the forward button, for example on a screen where it should finish
     * rather than advance.
     */
    public void setaNomeAvancar(String nome) {
        btnAvancar.setText(nome);
    }

    /**
     * Abre a justificativa da tela corrente (Observacoes.tipoPlanilha, definido pelo
     * buscaObservacoes da tela) e, se o usuário salvou, grava o texto na hora.
     */
    private void btnObservacoes_actionPerformed(ActionEvent e) {
        // O construtor do popup só retorna depois que o diálogo modal é fechado.
        PopUpJustificativas popUp = new PopUpJustificativas(form);
        // Nothing is written if the user closed the dialog without saving.
        if (popUp.isSalvaJustificativa()) {
            BindingContext binding = form.getBindingContext();
            ServicoMCI ser = (ServicoMCI)binding.findDataControl("ServicoMCIDataControl").getDataProvider();
            // This may be null when no remittance is stored, and it is passed on as is.
            Remessa remessa = DatacontrolHelper.getRemessaDataControl(binding);
            Observacoes obs = new Observacoes();
            // The sheet type is the static Observacoes.tipoPlanilha set by the current screen, so
            // it must be set before this button is pressed.
            obs.insereObservacoes(ser, remessa, Observacoes.tipoPlanilha);
        }
    }
}
