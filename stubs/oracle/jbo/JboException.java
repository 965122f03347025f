/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo;

/**
 * Falha do acesso a dados (nao verificada).
 */
public class JboException extends RuntimeException {

    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause);
    }

    public JboException(String message, Throwable cause) {
        super(message, cause);
    }
}
