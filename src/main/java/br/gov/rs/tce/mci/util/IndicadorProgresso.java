package br.gov.rs.tce.mci.util;

/**
 * Origem dos ChangeEvent de uma geracao: o ouvinte le por aqui o progresso (0 a 100) e a
 * situacao atual.
 */
public interface IndicadorProgresso {

    int getProgresso();

    String getSituacao();
}
