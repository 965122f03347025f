package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao EntidadesConsultaCNPJ em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class EntidadesConsultaCNPJImpl extends ViewObjectImpl {
}
