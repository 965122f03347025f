package br.gov.rs.tce.mci.excecao;

/**
 * Falha verificada na execucao da action de uma tela do wizard.
 */
public class MCIActionException extends Exception {

    public MCIActionException(String mensagem, Throwable causa) {
        super(mensagem, causa);
    }
}
