/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.uicli.binding;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Registro das ligacoes de painel no contexto, pelo nome da ligacao.
 */
public class JUUtil {

    public static void registerNavigationBarInterface(JUPanelBinding panelBinding, BindingContext bindCtx) {
        bindCtx.put(panelBinding.getName(), panelBinding);
    }

    public static void unRegisterNavigationBarInterface(JUPanelBinding panelBinding, BindingContext bindCtx) {
        bindCtx.remove(panelBinding.getName());
    }
}
