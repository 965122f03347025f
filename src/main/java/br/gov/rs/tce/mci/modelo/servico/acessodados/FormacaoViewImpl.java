package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao FormacaoView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class FormacaoViewImpl extends ViewObjectImpl {
}
