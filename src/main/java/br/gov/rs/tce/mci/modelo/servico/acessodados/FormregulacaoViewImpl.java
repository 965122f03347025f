package br.gov.rs.tce.mci.modelo.servico.acessodados;

import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    View Object Implementation Class (definicao FormregulacaoView em ServicoMCI.properties)
// ---------------------------------------------------------------------
public class FormregulacaoViewImpl extends ViewObjectImpl {
}
