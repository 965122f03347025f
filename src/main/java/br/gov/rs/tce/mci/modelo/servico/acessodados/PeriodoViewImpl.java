package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao PeriodoView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class PeriodoViewImpl extends ViewObjectImpl {
}
