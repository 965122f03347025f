/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo;

import java.math.BigDecimal;

/**
 * Chave primaria de uma linha, na ordem das colunas da chave da tabela.
 */
public class Key {

    private final Object[] valores;

    public Key(Object[] values) {
        valores = values;
    }

    public Object[] getKeyValues() {
        return valores;
    }

    /**
     * Compara com os valores de uma linha; numeros valem pelo valor (Integer 5 = BigDecimal 5).
     */
    public boolean equalsValues(Object[] outros) {
        if (outros == null || outros.length != valores.length) {
            return false;
        }
        for (int i = 0; i < valores.length; i++) {
            Object a = valores[i];
            Object b = outros[i];
            if (a instanceof Number && b instanceof Number) {
                if (new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) != 0) {
                    return false;
                }
            } else if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }
}
