package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao RespostasRemessasView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class RespostasRemessasViewImpl extends ViewObjectImpl {
}
