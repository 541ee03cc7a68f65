#!/usr/bin/env python3
"""Resolves tools/roots.txt the way Gradle does (the highest requested version wins) and writes the flat,
non-transitive dependency lists between the LOCK markers of android-deps/pom.xml and android-test-deps/pom.xml.

Maven can't do this itself: androidx POMs use hard ranges, name `-android` artifacts without their type, and
Maven takes the nearest version. POMs are fetched with Maven (dependency:get) into the local repository.
A developer's tool: run it after a change to tools/roots.txt, commit its output.
"""
import concurrent.futures
import fnmatch
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
NS = re.compile(r'\{.*?\}')


def vkey(v):
    """Orders versions as Gradle does: 1.3.0-beta01 < 1.3.0 < 1.3.1."""
    nums, _, qualifier = v.partition('-')
    return ([int(p) if p.isdigit() else 0 for p in nums.split('.')] + [0] * 6)[:6], (qualifier == '', qualifier)


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')


def fetch(coords):
    todo = [c for c in coords if not os.path.exists(pom_path(*c))]

    def get(c):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', '-Dtransitive=false',
                        f'-Dartifact={c[0]}:{c[1]}:{c[2]}:pom'], capture_output=True, cwd='/')
    with concurrent.futures.ThreadPoolExecutor(8) as ex:
        list(ex.map(get, todo))


def parse(path):
    root = ET.parse(path).getroot()
    for e in root.iter():
        e.tag = NS.sub('', e.tag)
    return root


def text(e, tag, default=None):
    x = e.find(tag)
    return x.text.strip() if x is not None and x.text else default


POMS = {}


def pom(g, a, v):
    """(packaging, deps, constraints) of g:a:v with properties and the parent chain applied."""
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        fetch([key])
    if not os.path.exists(path):
        POMS[key] = ('missing', [], {})
        return POMS[key]
    root = parse(path)
    props, managed, parent = {}, {}, root.find('parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        fetch([(pg, pa, pv)])
        pprops, pmanaged = pom_props(pg, pa, pv)
        props.update(pprops)
        managed.update(pmanaged)
    props.update({'project.version': v, 'pom.version': v, 'version': v, 'project.groupId': g,
                  'project.artifactId': a})
    if parent is not None:
        props['project.parent.version'] = text(parent, 'version')
    for p in root.findall('properties/*'):
        props[p.tag] = (p.text or '').strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    own_managed = {}
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version', ''))
        if text(d, 'scope') == 'import':
            own_managed.update(pom(dg, da, bare(dv))[2])
        elif dv:
            own_managed[(dg, da)] = bare(dv)
    managed.update(own_managed)
    deps = []
    for d in root.findall('dependencies/dependency'):
        if text(d, 'scope', 'compile') not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue
        dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
        dv = sub(text(d, 'version', '')) or managed.get((dg, da))
        if dv:
            deps.append((dg, da, bare(dv)))
    packaging = text(root, 'packaging', 'jar')
    # The dependencyManagement of a Gradle-published (parentless) POM constrains versions as Gradle's metadata does.
    POMS[key] = (packaging, deps, own_managed if parent is None else {})
    return POMS[key]


def pom_props(g, a, v):
    root = parse(pom_path(g, a, v))
    props, managed = {}, {}
    parent = root.find('parent')
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        fetch([(pg, pa, pv)])
        props, managed = pom_props(pg, pa, pv)
    props.update({'project.version': v, 'project.groupId': g})
    for p in root.findall('properties/*'):
        props[p.tag] = (p.text or '').strip()
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dv = text(d, 'version', '')
        dv = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), dv)
        if text(d, 'scope') != 'import' and dv and '$' not in dv:
            managed[(text(d, 'groupId'), text(d, 'artifactId'))] = bare(dv)
    return props, managed


def bare(v):
    """The version a range asks for: [1.2.3], [1.2.3,1.2.3] and [1.2,) give their lower bound."""
    m = re.match(r'^[\[(]\s*([^,\])]*)', v)
    return m.group(1).strip() if m and m.group(1).strip() else v.strip('[]()')


def redirect(a, deps):
    """A KMP root artifact whose POM only points at its -android or -jvm variant."""
    for suffix in ('-android', '-jvm'):
        for d in deps:
            if d[1] == a + suffix:
                return d
    return None


def resolve(roots, pins, drops):
    want = {}
    for g, a, v in roots:
        want[(g, a)] = max(want.get((g, a), v), v, key=vkey)
    want.update(pins)
    while True:
        seen, kinds, requests = set(), {}, {}
        todo = list(dict.fromkeys((g, a) for g, a, _ in roots))
        while todo:
            batch = [(g, a, want[(g, a)]) for g, a in dict.fromkeys(todo) if (g, a) not in seen]
            fetch(batch)
            todo = []
            for g, a, v in batch:
                seen.add((g, a))
                packaging, deps, constraints = pom(g, a, v)
                r = redirect(a, deps)
                kinds[(g, a)] = 'redirect' if r else packaging
                for dg, da, dv in ([r] if r else deps):
                    if dropped(dg, da, drops):
                        continue
                    requests.setdefault((dg, da), set()).add(dv)
                    if (dg, da) not in want:
                        want[(dg, da)] = dv
                    todo.append((dg, da))
                for ga, cv in constraints.items():
                    requests.setdefault(ga, set()).add(cv)
            todo = [ga for ga in todo if ga not in seen]
        changed = False
        for ga, vs in requests.items():
            if ga in seen and ga not in pins and vkey(max(vs, key=vkey)) > vkey(want[ga]):
                want[ga] = max(vs, key=vkey)
                changed = True
        if not changed:
            return {ga: (want[ga], kinds[ga]) for ga in seen}, requests


def dropped(g, a, drops):
    return any(fnmatch.fnmatch(f'{g}:{a}', pattern) for pattern in drops)


def closure(start, graph):
    out, todo = set(), list(start)
    while todo:
        ga = todo.pop()
        if ga not in out:
            out.add(ga)
            todo.extend(graph.get(ga, ()))
    return out


def main():
    roots, pins, drops = {'main': [], 'test': []}, {}, set()
    for line in open(os.path.join(TOP, 'tools/roots.txt')):
        line = line.split('#')[0].split()
        if not line:
            continue
        if line[0] == 'drop':
            drops.add(line[1])
        elif line[0] == 'pin':
            g, a, v = line[1].split(':')
            pins[(g, a)] = v
        else:
            roots[line[0]].append(tuple(line[1].split(':')))
    chosen, _ = resolve(roots['main'] + roots['test'], pins, drops)
    missing = [f'{g}:{a}:{v}' for (g, a), (v, kind) in chosen.items() if kind == 'missing']
    if missing:
        sys.exit('not served: ' + ' '.join(sorted(missing)))
    graph = {}
    for (g, a), (v, kind) in chosen.items():
        _, deps, _ = pom(g, a, v)
        r = redirect(a, deps)
        graph[(g, a)] = [(d[0], d[1]) for d in ([r] if r else deps) if not dropped(d[0], d[1], drops)]
    main_set = closure([(g, a) for g, a, _ in roots['main']], graph)
    test_set = closure([(g, a) for g, a, _ in roots['test']], graph) - main_set
    for module, ga_set in (('android-deps', main_set), ('android-test-deps', test_set)):
        lines = []
        for g, a in sorted(ga_set):
            v, kind = chosen[(g, a)]
            if kind in ('redirect', 'pom'):
                continue
            typ = 'aar' if kind == 'aar' else 'jar'
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                         + (f'<type>{typ}</type>' if typ == 'aar' else '')
                         + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                         '</exclusions></dependency>')
        path = os.path.join(TOP, module, 'pom.xml')
        body = open(path).read()
        body = re.sub(r'(<!-- BEGIN LOCK -->\n).*?(\s*<!-- END LOCK -->)',
                      lambda m: m.group(1) + '\n'.join(lines) + m.group(2), body, flags=re.S)
        open(path, 'w').write(body)
        print(f'{module}: {len(lines)} artifacts')


if __name__ == '__main__':
    main()
