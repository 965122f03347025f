/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.uicli.jui;

import javax.swing.JPanel;

import oracle.adf.model.BindingContext;

/**
 * Liga um painel ao contexto de ligacoes da aplicacao.
 */
public class JUPanelBinding {

    private final String nome;
    private JPanel painel;
    private BindingContext contexto;

    public JUPanelBinding(String name) {
        nome = name;
    }

    public JUPanelBinding setup(BindingContext ctx, JPanel panel) {
        contexto = ctx;
        painel = panel;
        return this;
    }

    public String getName() {
        return nome;
    }

    public JPanel getPanel() {
        return painel;
    }

    public BindingContext getBindingContext() {
        return contexto;
    }

    /** Refaz o layout e a pintura do painel ligado. */
    public void refreshControl() {
        painel.revalidate();
        painel.repaint();
    }

    public void reportException(Exception ex) {
        System.err.println("Erro no painel " + nome + ": " + ex);
        ex.printStackTrace();
    }
}
