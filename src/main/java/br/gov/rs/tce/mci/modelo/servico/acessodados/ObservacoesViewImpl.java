package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao ObservacoesView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class ObservacoesViewImpl extends ViewObjectImpl {
}
