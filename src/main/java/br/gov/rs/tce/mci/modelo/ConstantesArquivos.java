package br.gov.rs.tce.mci.modelo;

import java.io.File;

/**
 * Caminhos de arquivos do MCI.
 */
public final class ConstantesArquivos {

    /**
     * Pasta onde o relatorio e gravado: a Area de Trabalho do usuario. Termina com o separador,
     * pois o nome do arquivo e juntado direto (TelaUC028); a pasta e criada ao gravar o relatorio.
     */
    public static final String PATH_GRAVACAO_DESKTOP =
        System.getProperty("user.home") + File.separator + "Desktop" + File.separator;

    private ConstantesArquivos() {
    }
}
