package br.gov.rs.tce.command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Executa um comando do sistema operacional.
 */
public class CommandRunner {

    /**
     * Os argumentos sao separados por espacos; um trecho entre aspas duplas (um caminho com
     * espacos) fica num so argumento, sem as aspas. Com wait espera o fim e devolve o codigo de
     * saida; sem wait devolve 0 assim que o processo inicia.
     */
    public int execute(String comando, boolean wait) throws IOException, InterruptedException {
        // A saida do processo vai para a do programa, e nao para um pipe que ninguem le.
        Process processo = new ProcessBuilder(separaArgumentos(comando)).inheritIO().start();
        if (!wait) {
            return 0;
        }
        return processo.waitFor();
    }

    private static List<String> separaArgumentos(String comando) {
        List<String> argumentos = new ArrayList<String>();
        StringBuilder atual = new StringBuilder();
        boolean entreAspas = false;
        boolean temArgumento = false;
        for (int i = 0; i < comando.length(); i++) {
            char c = comando.charAt(i);
            if (c == '"') {
                entreAspas = !entreAspas;
                temArgumento = true;
            } else if (c == ' ' && !entreAspas) {
                if (temArgumento) {
                    argumentos.add(atual.toString());
                    atual.setLength(0);
                    temArgumento = false;
                }
            } else {
                atual.append(c);
                temArgumento = true;
            }
        }
        if (temArgumento) {
            argumentos.add(atual.toString());
        }
        return argumentos;
    }
}
