package br.gov.rs.tce.mci.excecao;

/**
 * Configuracao ou dado basico ausente (view nao registrada, remessa inexistente, arquivo de
 * configuracao obrigatorio nao encontrado).
 */
public class ConfiguracaoException extends MCIRuntimeException {

    public ConfiguracaoException(String mensagem) {
        super(mensagem);
    }

    public ConfiguracaoException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }
}
