package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao EntidadesView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class EntidadesViewImpl extends ViewObjectImpl {
}
