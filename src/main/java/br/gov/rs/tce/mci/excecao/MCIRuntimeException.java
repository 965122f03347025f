package br.gov.rs.tce.mci.excecao;

/**
 * Falha nao verificada do MCI; base das demais excecoes nao verificadas.
 */
public class MCIRuntimeException extends RuntimeException {

    public MCIRuntimeException(String mensagem) {
        super(mensagem);
    }

    public MCIRuntimeException(Throwable causa) {
        super(causa);
    }

    public MCIRuntimeException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }
}
