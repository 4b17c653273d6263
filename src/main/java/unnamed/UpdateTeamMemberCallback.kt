package unnamed

/** Posts the outcome of a team member update into the form's state. */
class UpdateTeamMemberCallback(repository: AddTeamMemberRepository) : PostStateCallback<Any>(repository.teamMemberState)
