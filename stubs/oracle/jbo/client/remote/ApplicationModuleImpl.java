/*
 * Stand-in do Oracle ADF (Business Components / JClient), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

/**
 * Cliente de um modulo de aplicacao: repassa as chamadas ao modulo do servidor.
 */
public class ApplicationModuleImpl implements ApplicationModule {

    private ApplicationModule servidor;

    public void setServerModule(ApplicationModule servidor) {
        this.servidor = servidor;
    }

    /**
     * Chama no modulo do servidor o metodo com esse nome e esses tipos de parametro ("int",
     * "boolean" etc. sao primitivos; null = sem parametros). Excecoes nao verificadas passam como
     * sao; as verificadas chegam dentro de uma JboException.
     */
    public static Object riInvokeExportedMethod(Object target, String methodName, String[] typeNames, Object[] args) {
        ApplicationModule servidor = ((ApplicationModuleImpl) target).servidor;
        try {
            Class[] tipos = new Class[typeNames == null ? 0 : typeNames.length];
            for (int i = 0; i < tipos.length; i++) {
                tipos[i] = tipo(typeNames[i]);
            }
            Method metodo = servidor.getClass().getMethod(methodName, tipos);
            return metodo.invoke(servidor, args);
        } catch (InvocationTargetException e) {
            Throwable causa = e.getCause();
            if (causa instanceof RuntimeException) {
                throw (RuntimeException) causa;
            }
            if (causa instanceof Error) {
                throw (Error) causa;
            }
            throw new JboException(causa.getMessage(), causa);
        } catch (Exception e) {
            throw new JboException("Metodo exportado " + methodName + " nao pode ser chamado", e);
        }
    }

    private static Class tipo(String nome) throws ClassNotFoundException {
        if (nome.equals("int")) {
            return Integer.TYPE;
        }
        if (nome.equals("boolean")) {
            return Boolean.TYPE;
        }
        return Class.forName(nome);
    }

    public ViewObject findViewObject(String name) {
        return servidor.findViewObject(name);
    }

    public ViewObject createViewObject(String name, String viewDefFullName) {
        return servidor.createViewObject(name, viewDefFullName);
    }

    public ViewObject createViewObjectFromQueryStmt(String name, String sql) {
        return servidor.createViewObjectFromQueryStmt(name, sql);
    }

    public Transaction getTransaction() {
        return servidor.getTransaction();
    }
}
