package br.gov.rs.tce.adf.modelo.negocio;

import oracle.jbo.server.EntityImpl;

/**
 * Entidade base dos sistemas do TCE.
 */
public class TCEEntityImpl extends EntityImpl {
}
