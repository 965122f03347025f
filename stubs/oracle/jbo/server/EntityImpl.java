/*
 * Stand-in do Oracle ADF Business Components (oracle.jbo), que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI; contem apenas os membros que o projeto usa.
 */
package oracle.jbo.server;

import oracle.jbo.JboException;
import oracle.jbo.Row;

/**
 * Linha de uma view. Os valores ficam por posicao de coluna; getAttribute e setAttribute passam
 * por getAttrInvokeAccessor e setAttrInvokeAccessor com essa posicao, que as entidades do projeto
 * sobrescrevem. Numa linha gravada, setAttributeInternal leva o valor ao banco na hora.
 */
public class EntityImpl implements Row {

    private ViewObjectImpl view;
    private Object[] valores;
    private Object[] chave;
    private boolean gravada;

    void init(ViewObjectImpl view, Object[] valores, boolean gravada) {
        this.view = view;
        this.valores = valores;
        this.gravada = gravada;
        int[] indices = view.getIndicesChave();
        chave = new Object[indices.length];
        for (int i = 0; i < indices.length; i++) {
            chave[i] = valores[indices[i]];
        }
    }

    public Object getAttribute(String name) {
        int indice = view.indice(name);
        try {
            return getAttrInvokeAccessor(indice, view.getAttributeDef(indice));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        int indice = view.indice(name);
        try {
            setAttrInvokeAccessor(indice, view.converte(indice, value), view.getAttributeDef(indice));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    protected Object getAttributeInternal(int index) {
        return valores[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        if (gravada) {
            view.atualiza(this, index, value);
            int[] indices = view.getIndicesChave();
            for (int i = 0; i < indices.length; i++) {
                if (indices[i] == index) {
                    chave[i] = value;
                }
            }
        }
        valores[index] = value;
    }

    boolean isGravada() {
        return gravada;
    }

    Object[] getValores() {
        return valores;
    }

    Object[] getChave() {
        return chave;
    }
}
