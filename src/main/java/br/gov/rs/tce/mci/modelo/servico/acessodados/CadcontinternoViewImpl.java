package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao CadcontinternoView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class CadcontinternoViewImpl extends ViewObjectImpl {
}
