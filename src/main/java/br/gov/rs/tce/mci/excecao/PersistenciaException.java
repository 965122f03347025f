package br.gov.rs.tce.mci.excecao;

import java.util.Arrays;

/**
 * Falha de gravacao ou leitura no banco, identificada por um codigo de mensagem e seus parametros.
 */
public class PersistenciaException extends MCIRuntimeException {

    public PersistenciaException(String codigo, Object[] parametros) {
        super("[" + codigo + "] " + Arrays.toString(parametros));
    }

    public PersistenciaException(String codigo, Object[] parametros, Throwable causa) {
        super("[" + codigo + "] " + Arrays.toString(parametros), causa);
    }

    public PersistenciaException(Throwable causa) {
        super(causa);
    }
}
