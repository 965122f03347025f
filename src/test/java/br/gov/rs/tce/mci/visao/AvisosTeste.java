package br.gov.rs.tce.mci.visao;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Mensagens dos avisos modais (JOptionPane) mostrados nos testes. Enquanto iniciado, um Timer fecha
 * cada aviso e guarda a sua mensagem, para que nenhum teste fique preso num diálogo.
 */
public class AvisosTeste extends ArrayList<Object> {
    private final Timer fechaAvisos = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() &&
                        ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        add(((JOptionPane)((JDialog)w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
                }
            }
        });

    public void inicia() {
        fechaAvisos.start();
    }

    public void para() {
        fechaAvisos.stop();
    }
}
