/*
 * Stand-in do layout XY do Oracle JDeveloper, que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI.
 */
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout absoluto: cada componente fica na posicao e no tamanho das suas XYConstraints. O tamanho
 * preferido do conteiner e o informado em setWidth/setHeight ou, sem eles, o que abrange todos os
 * componentes.
 */
public class XYLayout implements LayoutManager2 {

    private int width;
    private int height;
    private final Map<Component, XYConstraints> restricoes = new HashMap<Component, XYConstraints>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        if (constraints instanceof XYConstraints) {
            restricoes.put(comp, (XYConstraints) constraints);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
        restricoes.remove(comp);
    }

    public void removeLayoutComponent(Component comp) {
        restricoes.remove(comp);
    }

    private XYConstraints restricao(Component comp) {
        XYConstraints r = restricoes.get(comp);
        return r != null ? r : new XYConstraints(0, 0, 0, 0);
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets margens = parent.getInsets();
        int w = width;
        int h = height;
        Component[] componentes = parent.getComponents();
        for (int i = 0; i < componentes.length && (width <= 0 || height <= 0); i++) {
            XYConstraints r = restricao(componentes[i]);
            Dimension pref = componentes[i].getPreferredSize();
            w = Math.max(w, r.x + (r.width > 0 ? r.width : pref.width));
            h = Math.max(h, r.y + (r.height > 0 ? r.height : pref.height));
        }
        return new Dimension(w + margens.left + margens.right, h + margens.top + margens.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        Insets margens = parent.getInsets();
        Component[] componentes = parent.getComponents();
        for (int i = 0; i < componentes.length; i++) {
            XYConstraints r = restricao(componentes[i]);
            Dimension pref = componentes[i].getPreferredSize();
            componentes[i].setBounds(margens.left + r.x, margens.top + r.y, r.width > 0 ? r.width : pref.width,
                                     r.height > 0 ? r.height : pref.height);
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
        // sem estado calculado a descartar
    }
}
