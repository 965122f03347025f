/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.uicli.controls;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Janela de teste de um painel isolado.
 */
public class JUTestFrame {

    /**
     * Cria o contexto de ligacoes do .cpx e abre uma janela com o painel; o chamador liga o painel
     * ao contexto devolvido.
     */
    public static BindingContext startTestFrame(String cpx, String name, JPanel panel, JUPanelBinding binding,
                                                Dimension size) {
        BindingContext contexto = BindingContext.loadCpx(cpx);
        JFrame janela = new JFrame(binding.getName());
        janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        janela.getContentPane().add(panel);
        janela.setSize(size);
        janela.setVisible(true);
        return contexto;
    }
}
