package br.gov.rs.tce.mci.excecao;

/**
 * Falha na geracao ou na visualizacao de um relatorio; a mensagem cita o arquivo envolvido.
 */
public class RelatorioControleException extends MCIRuntimeException {

    public RelatorioControleException(String mensagem, String arquivo) {
        super(mensagem + " (" + arquivo + ")");
    }

    public RelatorioControleException(String mensagem, String arquivo, Throwable causa) {
        super(mensagem + " (" + arquivo + ")", causa);
    }
}
