package br.gov.rs.tce.mci.beans;

import java.util.ArrayList;

/**
 * As consultas de um arquivo de extracao (elemento raiz "extracao"), na ordem do arquivo.
 */
public class ConsultasExtracaoList extends ArrayList<ConsultaExtracao> {
}
