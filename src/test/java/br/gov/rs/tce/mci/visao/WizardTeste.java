/*
 * Each test gets a new remessa and a freshly built wizard on the Swing event thread. Afterwards
 * the wizard is disposed and the service transaction is rolled back. Every interaction with the
 * form goes through edt, which blocks the test thread until the work has run on the event thread,
 * so each assertion sees the finished screen change.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.ContextoTeste;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;

import static org.junit.Assert.assertEquals;

/**
 * Base dos testes que percorrem o wizard de MciInicio.criaWizard, montado sobre uma remessa nova da
 * entidade 1001. Um Timer fecha os avisos modais (JOptionPane) e guarda as mensagens em avisos,
 * para que nenhum teste fique preso num diálogo.
 */
public abstract class WizardTeste {
    protected MciWizardForm form;
    protected final List<Object> avisos = new ArrayList<Object>();
    /**
     * Fires on the EDT every 100 ms. It closes only a showing JDialog whose first content
     * component is a JOptionPane, and only after its message has been added to avisos.
     */
    private final Timer fechaAvisos = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() &&
                        ((JDialog)w).getContentPane().getComponent(0) instanceof JOptionPane) {
                        avisos.add(((JOptionPane)((JDialog)w).getContentPane().getComponent(0)).getMessage());
                        w.dispose();
                    }
                }
            }
        });

    /**
     * The Timer starts before the wizard is built, so a warning raised while the first screen is
     * shown is caught as well.
     */
    @Before
    public void montaWizard() throws Exception {
        ContextoTeste.novaRemessa(1001, 2024, "P");
        edt(new Runnable() {
                public void run() {
                    fechaAvisos.start();
                    form = MciInicio.criaWizard(ContextoTeste.contexto());
                    form.iniciaWizard();
                }
            });
    }

    /**
     * Stops the Timer before disposing the form; the rollback discards whatever the test left
     * uncommitted in the service.
     */
    @After
    public void desmontaWizard() throws Exception {
        edt(new Runnable() {
                public void run() {
                    fechaAvisos.stop();
                    form.dispose();
                }
            });
        ContextoTeste.servico().getTransaction().rollback();
    }

    protected void avanca() throws Exception {
        edt(new Runnable() {
                public void run() {
                    form.avanca();
                }
            });
    }

    protected void avanca(String tela) throws Exception {
        avanca();
        assertTela(tela);
    }

    protected void volta(String tela) throws Exception {
        edt(new Runnable() {
                public void run() {
                    form.volta();
                }
            });
        assertTela(tela);
    }

    /**
     * Screens are identified by the simple name of their class, for example "TelaUC024".
     */
    protected void assertTela(String tela) {
        assertEquals(tela, form.getTelaAtual().getClass().getSimpleName());
    }

    /**
     * invokeAndWait throws if it is called on the event thread itself, so edt is meant only for
     * the JUnit thread.
     */
    protected static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }
}
