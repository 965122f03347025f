/*
 * Stand-in do layout XY do Oracle JDeveloper, que nenhum repositorio publico serve.
 * Escrito a partir dos chamadores do MCI.
 */
package oracle.jdeveloper.layout;

/**
 * Posicao e tamanho de um componente num XYLayout; largura ou altura <= 0 usa o tamanho preferido.
 */
public class XYConstraints {

    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
