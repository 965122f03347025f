package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

// ---------------------------------------------------------------------
// ---    Entity Object Implementation Class (tabela MCI_REMESSASMCI)
// ---------------------------------------------------------------------
public class RemessasImpl extends TCEEntityImpl {
}
