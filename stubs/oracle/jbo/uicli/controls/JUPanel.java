/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.uicli.controls;

import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Painel com uma ligacao de painel.
 */
public interface JUPanel {

    JUPanelBinding getPanelBinding();
}
