/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Definicao de entidade, registrada pela definicao do modulo (entity.<tabela>=<classe>) com o
 * nome completo da classe sem o sufixo Impl.
 */
public class EntityDefImpl {

    private static final Map<String, EntityDefImpl> definicoes = new HashMap<String, EntityDefImpl>();

    private EntityDefImpl() {
    }

    static synchronized void registra(String nome) {
        definicoes.put(nome, new EntityDefImpl());
    }

    /** A definicao registrada com esse nome completo, ou null. */
    public static synchronized EntityDefImpl findDefObject(String name) {
        return definicoes.get(name);
    }
}
